/*
 * Shows merchant-source entries in a list, one built-in single-text row per entry that displays
 * the entry's type name.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantsource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrazo.partner.data.response.MerchantSourceResponse;

import java.util.List;

/**
 * 商户来源选项：每行一个来源名称。
 */
public class CaseMerchantsourceAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference, so getCount, getItem and getView all read the caller's current list
     * contents.
     */
    private final List<MerchantSourceResponse> list;

    public CaseMerchantsourceAdapter(Context context, List<MerchantSourceResponse> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is only meaningful while the list order stays
        // the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in; the cast below relies on that
        // built-in row's root being a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getTypeName());
        return convertView;
    }
}
