// Stand-in for ShadowLayout (com.lihang): com.lihang.ShadowLayout.
// A FrameLayout around its child; the shadow itself is not drawn.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
