/*
 * Binds the rows of the bank-card picker. The adapter keeps a selected card number and a classify
 * type, both set through updateCardInfo. Each bind of a type-1 row reads them to decide whether
 * the row shows the selected mark and the overlay layer, so rows bound after an update use the new
 * values.
 */
package com.elrazo.partner.view.payment.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.quick.OnlineBindCardInfoMultiItemEntity
import com.elrazo.partner.utils.FrescoUtils

/**
 *选择银行卡
 */
class FastChoiceCardAdapter(data: List<OnlineBindCardInfoMultiItemEntity>?) : BaseMultiItemQuickAdapter<OnlineBindCardInfoMultiItemEntity, BaseViewHolder>(data) {

    /**
     * Account number of the selected card; when it is blank, no row shows the selected mark.
     */
    private var cardNo : String = ""
    /**
     * Starts as "1"; a null passed to updateCardInfo makes it an empty string, which hides the
     * overlay on every row.
     */
    private var classifyType :String = "1"

    init {
        addItemType(1,R.layout.fast_item_layout_choice_card_1)
        addItemType(2,R.layout.fast_item_layout_choice_card_2)
    }

    override fun convert(helper: BaseViewHolder?, item: OnlineBindCardInfoMultiItemEntity?) {
        when(helper?.itemViewType){
            1 ->{
                FrescoUtils.loadImage(item?.bankBackImg?:"",helper.getView(R.id.mBankImg)as SimpleDraweeView)

                if(item?.type == "1"){
                    helper.setText(R.id.mTvTypeTag,"信用卡")
                }else{
                    helper.setText(R.id.mTvTypeTag,"储蓄卡")
                }
                // With classify type "1", the overlay covers every card whose type is not "1";
                // under any other classify type it stays hidden.
                if(classifyType == "1"){
                    if (item?.type == "1"){
                        helper.setVisible(R.id.mMontmorilloniteLayer,false)
                    }else{
                        helper.setVisible(R.id.mMontmorilloniteLayer,true)
                    }
                }else{
                    helper.setVisible(R.id.mMontmorilloniteLayer,false)
                }
                if(cardNo.isBlank()){
                    helper.setVisible(R.id.mTvChoice,false)
                }else{
                    if(cardNo == item?.accountNo){
                        helper.setVisible(R.id.mTvChoice,true)
                    }else{
                        helper.setVisible(R.id.mTvChoice,false)
                    }
                }
                helper.setText(R.id.mTVName, item?.bankName)
                //只显示卡号后四位
                helper.setText(R.id.mTvCardNo, "(${item?.accountNo?.substring(item.accountNo!!.length-4,item?.accountNo!!.length)?:"00000"})")
            }

        }

    }

    fun updateCardInfo(cardNo:String?,classifyType:String?){
        this.cardNo = cardNo?:""
        this.classifyType = classifyType?:""
    }

}
