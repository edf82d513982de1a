/*
 * Binds each applicant to a list row, filling in the name, phone number and a shortened apply
 * time. It also registers the call icon as a child view, so its taps reach the activity's child
 * click listener.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.ApplicantResponse;

/**
 * 描述：客户经理adapter
 */
public class ClientManagerAdapter extends BaseQuickAdapter<ApplicantResponse.ApplicantInfo, BaseViewHolder> {

    public ClientManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicantResponse.ApplicantInfo item) {
        //展示
        helper.itemView.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getApplyName()) ? "" : item.getApplyName());
        helper.setText(R.id.tv_phone_num, TextUtils.isEmpty(item.getApplyMobileNo()) ? "" : item.getApplyMobileNo());
        // Characters 2 to 7 of the time are split into three pairs joined by slashes, so 12345678
        // shows as 34/56/78. An empty or null time shows an empty string.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getApplyTime()) ? "" : item.getApplyTime().substring(2, 4) + "/" + item.getApplyTime().substring(4, 6) + "/" +item.getApplyTime().substring(6, 8));

        helper.addOnClickListener(R.id.img_call);
    }
}
