/*
 * Adapter for the value-added menu. The row count comes from the supplied list, but each label
 * comes from the fixed NAMES array. The list's strings are returned by getItem but never
 * displayed.
 */
package com.elrazo.partner.presentation.screen.social.addvalue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 增值服务列表：第 0 行客户管理，第 1 行业绩查询。
 */
public class AddValueAdapter extends BaseAdapter {

    private static final String[] NAMES = {"客户管理", "业绩查询"};

    private final Context context;
    private final List<String> list;

    public AddValueAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The size of the supplied list alone sets how many rows appear, whatever it contains.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(NAMES[position % NAMES.length]);
        return convertView;
    }
}
