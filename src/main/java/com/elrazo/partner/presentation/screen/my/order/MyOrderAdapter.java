/*
 * Binds one MyOrderInfoBean to each order row. Every bind fills a nested goods list from the
 * order's detail entries. It sets the two buttons from the adapter-wide status and shows the total
 * item count, the pay amount and the order number. Clicks on both buttons are registered as
 * child-view clicks, so the host's listener handles them.
 */
package com.elrazo.partner.presentation.screen.my.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MyOrderInfoBean;
import com.elrazo.partner.data.response.OrderDetailBean;
import com.elrazo.partner.presentation.screen.my.order.logistics.NewEnsureOrderAdapter;
import com.elrazo.partner.presentation.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderInfoBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row in one list gets the same button layout.
     */
    private String statue;

    public MyOrderAdapter(int layoutResId, String statue) {
        super(layoutResId);
        this.statue = statue;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderInfoBean item) {
        // A new layout manager and goods adapter are created on each bind, so a recycled row never
        // keeps the previous order's goods.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        RecyclerView mRv = (RecyclerView) helper.getView(R.id.rv_goods);
        NewEnsureOrderAdapter mAdapter = new NewEnsureOrderAdapter(R.layout.item_order);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
        List<OrderDetailBean> goodsList = new ArrayList<>();
        // Five fields are copied from each detail entry. If getOrderDet() returns null, this loop
        // throws.
        for (int i = 0; i < item.getOrderDet().size(); i++) {
            goodsList.add(new OrderDetailBean(item.getOrderDet().get(i).getDevGoodsKind(), item.getOrderDet().get(i).getGoodsName(),
                    item.getOrderDet().get(i).getDevGoodsPrice(), item.getOrderDet().get(i).getDevGoodsCount(), item.getOrderDet().get(i).getDevGoodsImgUrl()));
        }
        mAdapter.setNewData(goodsList);

        // Unpaid orders ("0") offer payment and a left-hand action; others show details only
        Button btRight = (Button) helper.getView(R.id.bt_right);
        if ("0".equals(statue)) {
            btRight.setText("去支付");
        } else {
            btRight.setText("查看详情");
        }
        Button btLeft = (Button) helper.getView(R.id.bt_left);
        btLeft.setVisibility("0".equals(statue) ? View.VISIBLE : View.GONE);
        // Sums the quantities, for example counts "2" and "3" give 5. Integer.parseInt throws on
        // an empty or non-numeric count. With orderPayAmt "1999", the amount becomes 19.99 to two
        // decimals.
        int allNum = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            allNum += Integer.parseInt(mAdapter.getData().get(i).getDevGoodsCount());
        }
        // Amount is stored in cents
        helper.setText(R.id.tv_order_info, "共" + allNum + "件商品" + "  合计: ¥ " + NumberFormatUtils.getFormatNumber(NumberFormatUtils.div(Double.valueOf(Double.parseDouble(item.getOrderPayAmt())), Double.valueOf(100.0)).doubleValue(), 2));
        // When the order number is empty or null, only the label prefix is shown.
        helper.setText(R.id.tv_order_num, TextUtils.isEmpty(item.getOrderNo()) ? "订单号: " : "订单号: " + item.getOrderNo());
        // Both buttons report through the adapter's child-click listener, so the host tells them
        // apart by view id.
        helper.addOnClickListener(R.id.bt_right).addOnClickListener(R.id.bt_left);
    }
}
