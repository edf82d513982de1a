/*
 * RecyclerView adapter built on BaseQuickAdapter that inflates the given row layout. In convert it
 * fills title, time and content for each NoticeInfo, and writes an empty string when a value is
 * null or empty so that a recycled row never keeps text from an earlier item.
 */
package com.elrazo.partner.presentation.screen.message;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.NoticeListResponse;

public class NewMessageAdapter extends BaseQuickAdapter<NoticeListResponse.NoticeInfo, BaseViewHolder> {

    public NewMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeListResponse.NoticeInfo item) {
        holder.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
        holder.setText(R.id.tv_time, TextUtils.isEmpty(item.getMsgDate())?"":item.getMsgDate());
        holder.setText(R.id.tv_content,TextUtils.isEmpty(item.getContent())?"":item.getContent());
    }
}
