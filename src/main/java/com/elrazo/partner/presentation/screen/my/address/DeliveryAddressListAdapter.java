/*
 * Fills each row of the delivery-address list from a RecvAddrInfo: name, phone, address text, and
 * a click hook on the edit view.
 */
package com.elrazo.partner.presentation.screen.my.address;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.DeliveryAddressResponse;

public class DeliveryAddressListAdapter extends BaseQuickAdapter<DeliveryAddressResponse.RecvAddrInfo, BaseViewHolder> {


    public DeliveryAddressListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryAddressResponse.RecvAddrInfo item) {
        // Empty or null names and phone numbers are shown as an empty string.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getRecvName()) ? "" : item.getRecvName());
        helper.setText(R.id.tv_phone_num, TextUtils.isEmpty(item.getRecvMobileNo()) ? "" : item.getRecvMobileNo());
        TextView tvAddress= helper.getView(R.id.tv_address);
        // Default addresses get a red 默认 tag on a pale background at 0.8 font size, then a space
        // and the address; for example, an address of A,B,C shows as the tag followed by A B C,
        // since commas become spaces.
        if (item.isDefaultFlag()){
            tvAddress.setText(new SpanUtils()
                    .append("  默认  ").setForegroundColor(Color.parseColor("#FF3200")).setBackgroundColor(Color.parseColor("#FFEAE5")).setFontProportion(0.8F)
                    .append(" "+item.getRecvAddr().replace(",", " ")).create());
        }else {
            tvAddress.setText(new SpanUtils().append(item.getRecvAddr().replace(",", " ")).create());
        }
        // Registers tv_edit so its taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_edit);


    }

}
