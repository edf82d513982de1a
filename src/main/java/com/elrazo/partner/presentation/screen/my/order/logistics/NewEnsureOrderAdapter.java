/*
 * BaseQuickAdapter calls convert once per OrderDetailBean to fill a row built from the layout id
 * given to the constructor.
 */
package com.elrazo.partner.presentation.screen.my.order.logistics;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.OrderDetailBean;
import com.elrazo.partner.presentation.utils.Utils;

/**
 * 订单里的商品行：图片、名称、单价（分转元）、数量。
 */
public class NewEnsureOrderAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {

    public NewEnsureOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean item) {
        // An empty or null image URL is replaced by an empty string before it reaches Glide, and
        // the name gets the same treatment, so the text view never receives null.
        Glide.with(mContext).load(TextUtils.isEmpty(item.getDevGoodsImgUrl()) ? "" : item.getDevGoodsImgUrl())
                .into((ImageView) helper.getView(R.id.img_goods));
        helper.setText(R.id.tv_goods_name, TextUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName());
        helper.setText(R.id.tv_goods_price, "¥" + Utils.changeF2Y(item.getDevGoodsPrice()));
        // The count is appended as is, so a count of 3 shows as "×3".
        helper.setText(R.id.tv_goods_count, "×" + item.getDevGoodsCount());
    }
}
