/*
 * Supplies two cells to the income screen's adapter view, and only the second cell's text, top
 * icon and background are set in code. Cells are recycled through a ViewHelper kept in the view's
 * tag, so the TextView lookup happens once per inflated view.
 */
package com.elrazo.partner.presentation.screen.income;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrazo.partner.R;

import java.util.List;

public class IncomeIconAdapter extends BaseAdapter {

    private List<String> iconList;
    private Context context;

    public IncomeIconAdapter(Context context, List<String> iconList) {
        this.context = context;
        this.iconList = iconList;
    }

    @Override
    public int getCount() {
        // Fixed at two; the iconList given to the constructor affects neither the count nor the
        // content.
        return 2;
    }

    @Override
    public Object getItem(int i) {
        // No item objects are exposed: every position gives null here and an id of 0 below.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHelper helper;

        // A null view means no recycled cell is available, so the layout is inflated and its
        // TextView cached in the tag; otherwise the cached helper is read back.
        if (view == null) {
            helper = new ViewHelper();
            view = LayoutInflater.from(context).inflate(R.layout.item_incomeicon, null);
            helper.name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(helper);
        } else {
            helper = (ViewHelper) view.getTag();
        }

        // Only the second entry is customised; the first keeps the layout's defaults
        if (position == 1) {
            helper.name.setText("分润查询");
            Drawable drawable = context.getResources().getDrawable(R.mipmap.btn_icon_profit);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are first
            // set to its minimum size; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            helper.name.setCompoundDrawables(null, drawable, null, null);
            helper.name.setBackground(context.getResources().getDrawable(R.drawable.income_shap_yellow));
        }

        return view;
    }

    private class ViewHelper {
        TextView name;

    }
}
