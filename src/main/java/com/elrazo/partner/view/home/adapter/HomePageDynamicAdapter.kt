/*
 * Binds each dynamic section as a titled card whose nested IRecyclerView shows the section's apps
 * in a four-column grid. Every nested adapter reports taps back to this adapter, which picks the
 * tapped menu entry and routes it to the one OnClickItemViewClickListener set through
 * setOnClickItemViewClickListener.
 */
package com.elrazo.partner.view.home.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.listener.OnClickItemViewClickListener
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.HomePageDynamicResponse

class HomePageDynamicAdapter : BaseQuickAdapter<HomePageDynamicResponse.DynamicInfo, BaseViewHolder>(R.layout.home_layout_rv_item_dynamic), BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds only the inner adapter made by the most recent convert call, because each bind
     * replaces it, so it does not point to any particular row.
     */
    private var homePageAdapter: HomePageAdapter? = null

    override fun convert(helper: BaseViewHolder, item: HomePageDynamicResponse.DynamicInfo) {
        helper.setText(R.id.mTitle, item.title)
        val mFootRV = helper.getView<View>(R.id.mFootRV) as IRecyclerView
        val layoutManager = GridLayoutManager(mContext, 4)
        mFootRV.layoutManager = layoutManager
        // A new HomePageAdapter is built on every bind, a recycled row included, so each section's
        // grid gets its own adapter and its own data.
        homePageAdapter = HomePageAdapter()
        homePageAdapter?.setNewData(item.apps)
        mFootRV.setIAdapter(homePageAdapter)
        homePageAdapter?.setOnItemClickListener(this)
    }

    /**
     * Called by whichever nested adapter was tapped, with that adapter passed in, so the entry is
     * read from the tapped section's own data: position 2 reads index 0. If no listener has been
     * set yet, the tap is dropped.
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

    private var itemClickListener: OnClickItemViewClickListener? = null
    fun setOnClickItemViewClickListener(listener: OnClickItemViewClickListener) {
        this.itemClickListener = listener
    }

}
