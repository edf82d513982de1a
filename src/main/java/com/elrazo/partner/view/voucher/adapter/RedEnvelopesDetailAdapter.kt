/*
 * Renders one history entry of a red envelope and picks which amount groups to show from
 * orderType. Type "0" is a claim, showing only the received group filled with leftAmt. Type "1" is
 * a redemption, showing the used amount and the balance after it. Any other or null type leaves
 * visibility as the recycled row had it, and only the date is set.
 */
package com.elrazo.partner.view.voucher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.voucher.RedEnvelopesDetailResponse

class RedEnvelopesDetailAdapter : BaseQuickAdapter<RedEnvelopesDetailResponse.RedEnvelopesResponseDetail, BaseViewHolder>(R.layout.red_envelopes_detail_layout_rv_item) {
    override fun convert(helper: BaseViewHolder?,item: RedEnvelopesDetailResponse.RedEnvelopesResponseDetail?) {
        if (helper != null) {
            // When item is null, item?.orderType is null, so no branch matches.
            when(item?.orderType){
                "0"->{
                    helper.setText(R.id.mType,"领取")
                    helper.setVisible(R.id.mLayoutGetMoney,true)
                    helper.setVisible(R.id.mGetMoney,true)
                    // setGone with false hides the view, so each branch explicitly switches off
                    // the groups of the other type, because rows are reused.
                    helper.setGone(R.id.mLayoutMakeMoney,false)
                    helper.setGone(R.id.mMakeMoney,false)
                    helper.setGone(R.id.mLayoutNowMoney,false)
                    helper.setGone(R.id.mNowMoney,false)
                    helper.setText(R.id.mGetMoney,"${item.leftAmt}元")
                }
                "1"->{
                    helper.setText(R.id.mType,"核销")
                    helper.setGone(R.id.mLayoutGetMoney,false)
                    helper.setGone(R.id.mGetMoney,false)
                    helper.setVisible(R.id.mLayoutMakeMoney,true)
                    helper.setVisible(R.id.mMakeMoney,true)
                    helper.setVisible(R.id.mLayoutNowMoney,true)
                    helper.setVisible(R.id.mNowMoney,true)
                    helper.setText(R.id.mMakeMoney,"${item.useAmt}元")
                    helper.setText(R.id.mNowMoney,"${item.leftAmt}元")
                }
            }
            // The date is set for every row, including rows where no branch matched.
            helper.setText(R.id.mData,item?.createDate)
        }
    }

}
