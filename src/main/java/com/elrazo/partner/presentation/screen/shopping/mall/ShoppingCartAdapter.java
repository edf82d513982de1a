/*
 * Binds each cart entry to a list row: a selection icon, a product image loaded with Glide, the
 * name, the description, the quantity, and a price converted from cents with two decimals. The
 * selection icon and the two counter views are registered as child-click targets, so taps on them
 * go to whatever item-child click listener the host sets on the adapter; they are not handled
 * here.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.ShopCarQueryResponse;
import com.elrazo.partner.presentation.utils.NumberFormatUtils;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShopCarQueryResponse.GoodsInfo,BaseViewHolder> {
    public ShoppingCartAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Runs once for each bound row. If a price string is not a number, or if goodsPrice is null
     * while the badge price is empty, Double.parseDouble throws here. For example, a goodsPrice of
     * "1999" with no badge price is divided by 100 to 19.99 before it is formatted with precision
     * 2.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopCarQueryResponse.GoodsInfo item) {
        helper.setImageResource(R.id.img_select, item.isSelected() ? R.mipmap.checked_shopping_cart : R.mipmap.unchecked_shopping_cart);
        Glide.with(mContext)
                .load(TextUtils.isEmpty(item.getImgUrl()) ? "" : item.getImgUrl())
                .into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName());
        helper.setText(R.id.tv_sub_title, TextUtils.isEmpty(item.getGoodsDesc()) ? "" : item.getGoodsDesc());
        // The integer count is concatenated into a String so that it is passed to setText as text.
        helper.setText(R.id.tv_count, item.getGoodsTotal() + "");
        // Prices are in cents; the badge price takes precedence when present
        helper.setText(R.id.tv_price, !TextUtils.isEmpty(item.getGoodsBadgePrice()) ?
                "¥" + NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.parseDouble(item.getGoodsBadgePrice()), 100d).doubleValue(), 2) :
                "¥" + NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.parseDouble(item.getGoodsPrice()), 100d).doubleValue(), 2));
        helper.addOnClickListener(R.id.img_select);
        helper.addOnClickListener(R.id.tv_sub);
        helper.addOnClickListener(R.id.tv_add);
    }
}
