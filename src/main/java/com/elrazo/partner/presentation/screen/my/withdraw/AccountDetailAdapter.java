/*
 * Binds one transaction row per MergeAccTxnInfo into item_account_detail: the type text, a signed
 * and coloured amount, and a reformatted timestamp, each falling back to an empty string when its
 * source field is empty.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MergeAccountDetResponse;
import com.elrazo.partner.presentation.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

class AccountDetailAdapter extends BaseQuickAdapter<MergeAccountDetResponse.MergeAccTxnInfo, BaseViewHolder> {
    public AccountDetailAdapter() {
        super(R.layout.item_account_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MergeAccountDetResponse.MergeAccTxnInfo item) {
        helper.setText(R.id.tv_type, TextUtils.isEmpty(item.getTxnType()) ? "" : item.getTxnType());

        // The sign string prefixes the converted amount. "-" rows are blue and "+" rows
        // orange-red; any other sign shows the plain amount in the layout's colour.
        TextView tvAmount = helper.getView(R.id.tv_amount);
        // The layout's original text colours are stored on the view under its own id the first
        // time it is bound, so a recycled row that was coloured blue or orange-red can be returned
        // to them in the last branch below.
        if (tvAmount.getTag(R.id.tv_amount) == null) {
            tvAmount.setTag(R.id.tv_amount, tvAmount.getTextColors());
        }
        if ("-".equals(item.getAddnDdtn())) {
            // An empty amount gives an empty cell rather than a lone sign; otherwise the sign is
            // prepended to the value returned by Utils.changeF2Y.
            helper.setText(R.id.tv_amount, TextUtils.isEmpty(item.getTxnAmt()) ? "" :  item.getAddnDdtn() + Utils.changeF2Y(item.getTxnAmt()));
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#007AFF"));
        } else if ("+".equals(item.getAddnDdtn())) {
            helper.setText(R.id.tv_amount, TextUtils.isEmpty(item.getTxnAmt()) ? "" :  item.getAddnDdtn() + Utils.changeF2Y(item.getTxnAmt()));
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#FE6C55"));
        } else {
            helper.setText(R.id.tv_amount, TextUtils.isEmpty(item.getTxnAmt()) ? "" : Utils.changeF2Y(item.getTxnAmt()));
            tvAmount.setTextColor((ColorStateList) tvAmount.getTag(R.id.tv_amount));
        }
        if (TextUtils.isEmpty(item.getTxnTime())) {
            helper.setText(R.id.tv_time, "");
        } else {
            // The stored time is parsed with the 14-character pattern yyyyMMddHHmmss and shown as
            // yyyy-MM-dd, two spaces, then HH:mm:ss; both formatters are built anew on each bind.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = TimeUtils.string2Date(item.getTxnTime(), format1);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            String str = TimeUtils.date2String(date, format2);
            helper.setText(R.id.tv_time, str);
        }
    }
}
