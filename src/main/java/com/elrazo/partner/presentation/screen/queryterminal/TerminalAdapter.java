/*
 * Binds one QueryTerminalBean to each row of the terminal list, filling the status, merchant
 * number and terminal number views and making the unbind text clickable.
 */
package com.elrazo.partner.presentation.screen.queryterminal;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.QueryTerminalBean;

class TerminalAdapter extends BaseQuickAdapter<QueryTerminalBean, BaseViewHolder> {
    public TerminalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryTerminalBean item) {
        // Only a devStatus of exactly "0" counts as assigned, in both label and colour; null or
        // any other value gives the unassigned label in the other colour.
        helper.setText(R.id.tv_status, "0".equals(item.getDevStatus()) ? "已分配" : "未分配");
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,"0".equals(item.getDevStatus()) ? R.color.light_bule : R.color.my_head_bg_color));
        helper.setText(R.id.tv_merNo, TextUtils.isEmpty(item.getMchtId()) ? "" : item.getMchtId());
        helper.setText(R.id.tv_terNo, TextUtils.isEmpty(item.getDevSn()) ? "" : item.getDevSn());
        // Taps on text_unbind are reported to the adapter's item-child click listener rather than
        // to the row click.
        helper.addOnClickListener(R.id.text_unbind);
    }
}
