/*
 * Page-change listener that keeps one dot per page inside a caller-supplied layout. It must be
 * added to a ViewPager to follow page changes.
 */
package com.elrazo.partner.presentation.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.elrazo.partner.R;

/**
 * 分页圆点：在给定的容器里放 size 个点，随 ViewPager 翻页高亮当前页。
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    private final Context context;
    private final LinearLayout dotLayout;
    private int size;

    public ViewPagerIndicator(Context context, LinearLayout dotLayout, int size) {
        this.context = context;
        this.dotLayout = dotLayout;
        setSize(size);
    }

    public void setSize(int size) {
        this.size = size;
        // Rebuilds the dots from scratch; they get an image only from the onPageSelected call that
        // follows.
        dotLayout.removeAllViews();
        int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dotLayout.addView(dot, params);
        }
        // Highlights the first dot after every rebuild.
        onPageSelected(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo maps larger positions back onto the dots: with size 3, position 4 highlights
        // dot 1. Math.max avoids division by zero when size is 0.
        for (int i = 0; i < size; i++) {
            ((ImageView) dotLayout.getChildAt(i)).setImageResource(i == position % Math.max(size, 1)
                    ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
