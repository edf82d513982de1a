// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): com.gyf.barlibrary.SimpleImmersionFragment.
// A Fragment that calls initImmersionBar() whenever it is shown to the user: when its view is created while
// visible, when it becomes the visible page (setUserVisibleHint) and when it is un-hidden.
package com.gyf.barlibrary;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class SimpleImmersionFragment extends Fragment {

    public abstract void initImmersionBar();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }
}
