/*
 * Gives every fragment pager adapter in the app one shared constructor that takes the fragment
 * manager.
 */
package com.elrazo.partner.presentation.screen.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 以碎片为页的分页适配器基类，子类给出每页碎片和页数。
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
