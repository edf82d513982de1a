/*
 * Shows one device serial per row in the terminal list. The merchant status set through setStatus
 * decides whether each row's change button gets the active selector background or a grey one.
 * Every row registers that button for child clicks.
 */
package com.elrazo.partner.view.pos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.MerchantResponse.MerchantDeviceInfo

class TerMinalListAdapter : BaseQuickAdapter<MerchantDeviceInfo, BaseViewHolder>(R.layout.item_terminal_list) {

     /**
      * The default is empty, which is not "1", so rows show the grey button unless setStatus runs
      * before binding.
      */
     private var status:String=""

    fun setStatus(states:String){
        this.status=states
    }


    override fun convert(helper: BaseViewHolder?, item: MerchantDeviceInfo?) {
        helper?.apply holder@{
            item?.apply {
                if(this@TerMinalListAdapter.status =="1"){
                    setBackgroundRes(R.id.mTvChangeTerminal,R.drawable.res_textview_bg_color_selector)
                }else{
                    setBackgroundRes(R.id.mTvChangeTerminal,R.drawable.res_layout_bg_gray_color_shape_4)
                }
                setText(R.id.mTvTerminalCode, item?.productSN)

                if (itemCount - 1 ==(this@holder.position)) {
                    setGone(R.id.bg_view,false)
                } else {
                    setGone(R.id.bg_view,false)
                }
            }
            addOnClickListener(R.id.mTvChangeTerminal)
        }

    }
}
