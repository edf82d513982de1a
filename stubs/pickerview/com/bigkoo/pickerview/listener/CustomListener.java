// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview): gets the inflated custom
// layout of a picker to find and wire its views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
