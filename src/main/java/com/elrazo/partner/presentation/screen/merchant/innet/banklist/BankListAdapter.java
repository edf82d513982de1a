/*
 * Feeds a ListView with head-office banks, one bank name per row, from a list fixed at
 * construction.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.banklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrazo.partner.data.response.HeadBankResponse;

import java.util.List;

/**
 * 总行列表：每行一个银行名称。
 */
public class BankListAdapter extends BaseAdapter {

    private final Context context;
    private final List<HeadBankResponse.BankInfo> list;

    public BankListAdapter(Context context, List<HeadBankResponse.BankInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is, and the root of simple_list_item_1 is a TextView,
            // which makes the cast below valid.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getBankName());
        return convertView;
    }
}
