/*
 * Binds HomePageMenuInfo entries to grid cells with a title and an icon. In mode 0 the icon always
 * comes from the menuImg URL. In any other mode, a nonzero localId loads that local resource, and
 * a zero localId falls back to the URL, with null sent as "".
 */
package com.elrazo.partner.view.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageMenuInfo
import com.elrazo.partner.utils.FrescoUtils

class HomeMultiItem1Adapter :
    BaseQuickAdapter<HomePageMenuInfo, BaseViewHolder>(R.layout.home_layout_home_multi_item_1_rv_item) {

    override fun convert(helper: BaseViewHolder, item: HomePageMenuInfo) {
        helper.setText(R.id.mTitle, item.menuName)
        val iv = helper.getView<SimpleDraweeView>(R.id.mSDV)
        if (mMode == 0) {
            FrescoUtils.loadImage(item.menuImg ?: "", iv)
        } else {
            if (item.localId != 0) {
                FrescoUtils.loadResource(item.localId, iv)
            } else {
                FrescoUtils.loadImage(item.menuImg ?: "", iv)
            }
        }
    }

    /**
     * setImageMode only assigns this field. Cells that are already bound keep their icon until
     * they are bound again, so the mode should be set before data arrives.
     */
    private var mMode: Int = 0

    /**
     * 设置显示模式
     * 0 网络Img
     * 1 本地Img
     */
    fun setImageMode(mode: Int) {
        mMode = mode
    }
}
