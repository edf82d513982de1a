/*
 * Feeds an expandable list with trade data. Each MyTradSearchBean becomes one group row showing
 * its date, and each entry of its getTxnDDDet list becomes one child row with a name, an amount
 * and a count. Rows are recycled through holder objects stored as the view's tag, so findViewById
 * runs only when a row is first inflated. The last child of each group also shows that day's total
 * count and amount. The list passed in is kept by reference, not copied.
 */
package com.elrazo.partner.presentation.screen.trade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MyTradSearchBean;
import com.elrazo.partner.presentation.utils.Utils;

import java.text.MessageFormat;
import java.util.List;

public class TradeListAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Must be non-null, and every bean must return a non-null detail list, because the count
     * methods call size on both without checks.
     */
    private List<MyTradSearchBean> list;

    public TradeListAdapter(Context context, List<MyTradSearchBean> items) {
        this.context = context;
        this.list = items;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getTxnDDDet().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getTxnDDDet().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHelper groupViewHelper;
        // A null convertView means there is no row to reuse, so the row is inflated and its
        // TextView is cached in a holder; otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            groupViewHelper = new GroupViewHelper();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tradsearch_group, null);
            groupViewHelper.dateText =convertView.findViewById(R.id.text_trad_itemgroup_date);
            convertView.setTag(groupViewHelper);
        } else {
            groupViewHelper = (GroupViewHelper) convertView.getTag();
        }
        groupViewHelper.dateText.setText(list.get(groupPosition).getTxnDate());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChildHelper viewChildHelper;
        if (convertView == null) {
            viewChildHelper = new ViewChildHelper();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tradsearch_child, null);

            viewChildHelper.merName = convertView.findViewById(R.id.text_trad_itemchild_name);
            viewChildHelper.merAmount = convertView.findViewById(R.id.text_trad_itemchild_amount);
            viewChildHelper.merCount = convertView.findViewById(R.id.text_trad_itemchild_acount);
            viewChildHelper.merLastView = convertView.findViewById(R.id.text_trad_itemchild_last);

            convertView.setTag(viewChildHelper);
        } else {
            viewChildHelper = (ViewChildHelper) convertView.getTag();
        }
        viewChildHelper.merName.setText(list.get(groupPosition).getTxnDDDet().get(childPosition).getName());
        // The amount is turned into a string by concatenation and passed through Utils.changeF2Y
        // before display.
        viewChildHelper.merAmount.setText(Utils.changeF2Y(list.get(groupPosition).getTxnDDDet().get(childPosition).getTxnDDAmt() + ""));
        // MessageFormat groups digits by locale, so a count of 1234 shows as "1,234" followed by
        // the suffix in a locale that uses comma grouping.
        viewChildHelper.merCount.setText(MessageFormat.format("{0}笔", list.get(groupPosition).getTxnDDDet().get(childPosition).getTxnDDCnt()));
        // Only the last child shows the summary: a group with 3 details shows it on child 2 and
        // hides it on children 0 and 1. The explicit GONE matters because a recycled view may last
        // have been used as a group's final child.
        if (childPosition == list.get(groupPosition).getTxnDDDet().size() - 1) {
            viewChildHelper.merLastView.setVisibility(View.VISIBLE);
            viewChildHelper.merLastView.setText(MessageFormat.format("当日总笔数：{0} 当日总交易：{1}", list.get(groupPosition).getSubTotalCnt(), Utils.changeF2Y(list.get(groupPosition).getSubTotalAmt() + "")));
        } else {
            viewChildHelper.merLastView.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holders cache the looked-up TextViews so recycled rows skip findViewById.
     */
    private class GroupViewHelper {
        private TextView dateText;
    }

    private class ViewChildHelper {
        private TextView merName;
        private TextView merAmount;
        private TextView merCount;
        private TextView merLastView;
    }
}
