/*
 * Pager adapter that returns fragments from a caller-supplied list, one page per element.
 */
package com.elrazo.partner.presentation.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 以碎片列表为页的 ViewPager 适配器。
 */
public class FragAdapter extends FragmentPagerAdapter {

    /**
     * Holds the list passed in. getCount reads its size on each call, but the pager sees changes
     * only after notifyDataSetChanged.
     */
    private final List<Fragment> fragments;

    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
