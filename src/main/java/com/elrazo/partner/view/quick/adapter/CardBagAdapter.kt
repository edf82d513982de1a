/*
 * Binds card-bag rows by view type. Type 1 gets its layout with no data bound. Type 2 fills in the
 * bank name, card kind and masked account number and makes its delete button clickable. Type 3
 * makes its add button clickable. Clicks on those child views go to whatever item-child listener
 * the host registers, which is CardBagFragment here.
 */
package com.elrazo.partner.view.quick.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.quick.CardBagMultiItemEntity
import com.elrazo.partner.utils.StringUtils

class CardBagAdapter(data: List<CardBagMultiItemEntity>?)
    : BaseMultiItemQuickAdapter<CardBagMultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.quick_item_layout_card_bag_1)
        addItemType(2, R.layout.quick_item_layout_card_bag_2)
        addItemType(3, R.layout.quick_item_layout_card_bag_3)
    }

    override fun convert(helper: BaseViewHolder?, item: CardBagMultiItemEntity?) {
      if (helper != null) {
      when(helper.itemViewType){
          2 -> {
              helper.setText(R.id.mTVName,item?.bankName)
              // Type "1" shows credit card and "2" shows debit card; for any other value or null
              // nothing is set, so a recycled row keeps the text it showed before.
              when(item?.type){
                  "1" -> helper.setText(R.id.mTVType,"信用卡")
                  "2" -> helper.setText(R.id.mTVType,"储蓄卡")
              }
              helper.setText(R.id.mTvCardNumber,StringUtils.maskCardNumber(item?.accountNo))
              // Registering the child id lets the host's onItemChildClick tell a delete tap apart
              // from an add tap by view id.
              helper.addOnClickListener(R.id.mDeleteCard)
          }
          3 -> helper.addOnClickListener(R.id.mSlAdd)
      }
      }
    }
}
