/*
 * Serves a fixed list of prebuilt views to a ViewPager, adding each page's view when needed and
 * using the view itself as the page key.
 */
package com.elrazo.partner.view.main.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class GuidePagerAdapter (private val views: List<View>) : PagerAdapter(){
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This identity check works because instantiateItem returns the same view it added.
        return  view === `object`
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(views[position])
    }
}
