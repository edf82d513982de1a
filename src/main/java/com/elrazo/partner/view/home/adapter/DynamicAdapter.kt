package com.elrazo.partner.view.home.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.listener.OnClickItemViewClickListener
import com.elrazo.partner.model.data.home.AppMenuInfoResponse
import com.elrazo.partner.model.data.home.DynamicResponse

//动态
class DynamicAdapter : BaseQuickAdapter<DynamicResponse.DynamicInfo, BaseViewHolder>(R.layout.home_layout_rv_item_dynamic), BaseQuickAdapter.OnItemClickListener {

    /**
     * The Home2Adapter of the row bound last. Each bind makes a new one holding that row's apps and
     * attaches it to that row's grid.
     */
    private var homeAdapter: Home2Adapter? = null
    private var itemClickListener: OnClickItemViewClickListener? = null

    override fun convert(helper: BaseViewHolder, item: DynamicResponse.DynamicInfo) {
        helper.setText(R.id.mHeadTV, item.title)
        val grid = helper.getView<View>(R.id.mFootRV) as IRecyclerView
        // A new four-column layout manager is set on every bind.
        grid.setLayoutManager(GridLayoutManager(mContext, 4))
        homeAdapter = Home2Adapter()
        homeAdapter!!.setNewData(item.apps)
        grid.setIAdapter(homeAdapter)
        // Clicks in the inner grid come back to this adapter's onItemClick.
        homeAdapter!!.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var mList =adapter!!.getData()
        // the list position is offset by the IRecyclerView's two extra leading items
        val info = mList.get(position-2) as AppMenuInfoResponse.MenuInfo
        // funFlag "0" opens a group by code and name; any other value opens the item's URL.
        if(info.funFlag=="0"){
            itemClickListener?.onMenuClick(info.groupCode,info.name)
        }else{
            itemClickListener?.onFunUrlClick(info.name,info.funUrl)
        }
    }

    fun setOnClickItemViewClickListener(listener: OnClickItemViewClickListener) {
        this.itemClickListener = listener
    }
}
