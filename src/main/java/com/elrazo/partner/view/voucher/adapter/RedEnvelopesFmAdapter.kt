/*
 * Supplies the three voucher tabs of a pager and creates a new fragment for each position.
 * getItemPosition returns POSITION_NONE, so on notifyDataSetChanged the pager treats every page as
 * changed and rebuilds it through getItem. destroyItem only defers to the state adapter.
 */
package com.elrazo.partner.view.voucher.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elrazo.partner.view.voucher.fragment.voucher1.RedEnvelopes1Fragment
import com.elrazo.partner.view.voucher.fragment.voucher2.RedEnvelopes2Fragment
import com.elrazo.partner.view.voucher.fragment.voucher3.RedEnvelopes3Fragment

class RedEnvelopesFmAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm){
    private val pageCount = 3

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> RedEnvelopes1Fragment()
            1 -> RedEnvelopes2Fragment()
            2 -> RedEnvelopes3Fragment()
            else -> throw IllegalArgumentException("no page at $position")
        }
    }

    override fun getCount(): Int {
        return pageCount
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }
}
