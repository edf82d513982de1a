/*
 * ListView adapter over a list of NoticeInfo entries. getCount sizes the list. getView inflates
 * item_message once per row view, caches its child views in a ViewHelper stored as the view's tag,
 * and fills title, content and date from the entry at that position.
 */
package com.elrazo.partner.presentation.screen.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.NoticeListResponse;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context context;
    private List<NoticeListResponse.NoticeInfo> list;

    public MessageAdapter(Context context, List<NoticeListResponse.NoticeInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getItem or getView for any
        // position.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHelper viewHelper = null;
        // A recycled view already carries its ViewHelper tag, so the lookups by id run only when a
        // row view is first inflated.
        if (view == null) {
            viewHelper = new ViewHelper();
            view = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            viewHelper.title = (TextView) view.findViewById(R.id.tv_title);
            viewHelper.time = (TextView) view.findViewById(R.id.tv_time);
            viewHelper.content = (TextView) view.findViewById(R.id.tv_content);
            viewHelper.imgNotice = (ImageView) view.findViewById(R.id.img_notice);
            view.setTag(viewHelper);
        } else {
            viewHelper = (ViewHelper) view.getTag();
        }

        viewHelper.title.setText(list.get(i).getTitle());
        viewHelper.content.setText(list.get(i).getContent());
        viewHelper.time.setText(list.get(i).getMsgDate());

        return view;
    }

    /**
     * Holds a row's child views so that recycling skips repeated findViewById calls.
     */
    private class ViewHelper {
        private TextView title;
        private TextView time;
        private TextView content;
        private ImageView imgNotice;
    }

}
