/*
 * Binds each dynamic section as a titled card with a four-column grid of its apps, and swaps the
 * marker image mTV0 to a red line for the section titled 功能. Taps from each section's nested
 * adapter come back to onItemClick, which picks the entry and routes it to the listener set
 * through setOnClickItemViewClickListener.
 */
package com.elrazo.partner.view.home.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.listener.OnClickItemViewClickListener
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.HomePageDynamicResponse

class MoreMenuDynamicAdapter : BaseQuickAdapter<HomePageDynamicResponse.DynamicInfo, BaseViewHolder>(R.layout.home_layout_rv_item_dynamic), BaseQuickAdapter.OnItemClickListener {

    private var itemClickListener: OnClickItemViewClickListener? = null

    override fun convert(helper: BaseViewHolder, item: HomePageDynamicResponse.DynamicInfo) {
        helper.setText(R.id.mTitle, item.title)
        val mTV0 = helper.getView<ImageView>(R.id.mTV0)
        // On a view's first bind its layout drawable is saved under the tag key R.id.mTV0, wrapped
        // in a list so a null drawable still leaves a non-null tag; later binds skip this, so the
        // saved drawable stays the original.
        if (mTV0.getTag(R.id.mTV0) == null) mTV0.setTag(R.id.mTV0, listOf(mTV0.drawable))
        if (item.title == "功能") {
            helper.setImageResource(R.id.mTV0, R.drawable.res_line_v_bg_red)
        } else {
            // Restores the saved original drawable, so a recycled view that earlier showed the 功能
            // red line does not keep it.
            mTV0.setImageDrawable((mTV0.getTag(R.id.mTV0) as List<*>)[0] as Drawable?)
        }
        val mFootRV = helper.getView<View>(R.id.mFootRV) as IRecyclerView
        val layoutManager = GridLayoutManager(mContext, 4)
        mFootRV.layoutManager = layoutManager
        val homePageAdapter = HomePageAdapter()
        homePageAdapter.setNewData(item.apps)
        mFootRV.setIAdapter(homePageAdapter)
        homePageAdapter.setOnItemClickListener(this)
    }

    /**
     * The tapped nested adapter is passed in, so the entry comes from that section's data at
     * position minus two; position 2 gives index 0.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // skip the two header rows that IRecyclerView puts before the items
        val info = adapter!!.data.get(position - 2) as HomePageAppMenuInfoResponse.HomePageMenuInfo
        // A busFlag of "0" passes the whole menu info to onMenuInfoClick. Otherwise clientType "0" sends the
        // bus code, and any other value sends the button URL.
        if (info.busFlag == "0") {
            itemClickListener?.onMenuInfoClick(info)
        } else {
            if (info.clientType == "0") {
                itemClickListener?.onMenuClick(info.busCode, info.menuName)
            } else {
                itemClickListener?.onFunUrlClick(info.menuName, info.buttonUrl)
            }
        }
    }

    fun setOnClickItemViewClickListener(listener: OnClickItemViewClickListener) {
        this.itemClickListener = listener
    }

}
