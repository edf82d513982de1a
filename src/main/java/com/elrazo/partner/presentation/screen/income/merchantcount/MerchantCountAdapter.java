/*
 * Feeds an ExpandableListView with one group per month total and one child per entry inside it,
 * reading straight from the list passed to setMmSubTotList. setMmSubTotList must be called before
 * the list asks for counts, because every count and view method indexes that list. Group and child
 * rows reuse recycled views through holder objects stored in the view tag. The flag given at
 * construction picks between two child layouts: a partner name with a round head image, or a
 * merchant name without one.
 */
package com.elrazo.partner.presentation.screen.income.merchantcount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.MchtCntMMSubTotResponse;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.utils.glide.transform.GlideCircleTransform;

import java.text.MessageFormat;
import java.util.List;

public class MerchantCountAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<MchtCntMMSubTotResponse.MmSubTot> mmSubTotList;
    /**
     * Only the value "partner" is tested; any other value, including the "merchant" the activity
     * passes, takes the merchant branch.
     */
    private String flag;

    public MerchantCountAdapter(Context context, String flag) {
        this.context = context;
        this.flag = flag;
    }

    public void setMmSubTotList(List<MchtCntMMSubTotResponse.MmSubTot> mmSubTotList) {
        this.mmSubTotList = mmSubTotList;
    }

    @Override
    public int getGroupCount() {
        // Throws NullPointerException if no list has been set yet.
        return mmSubTotList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mmSubTotList.get(groupPosition).getSubTotDet().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mmSubTotList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mmSubTotList.get(groupPosition).getSubTotDet().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids change whenever the list
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupView groupView;
        if (convertView == null) {
            groupView = new GroupView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_merchantcount, parent, false);
            groupView.merCount = (TextView) convertView.findViewById(R.id.tv_merchantcount);
            groupView.monthText = (TextView) convertView.findViewById(R.id.tv_month);
            convertView.setTag(groupView);
        } else {
            groupView = (GroupView) convertView.getTag();
        }

        // The month label keeps the characters from index 4 on, so a month value "201803" shows as
        // "03" before the suffix; values shorter than four characters throw.
        groupView.monthText.setText(MessageFormat.format("{0}月", mmSubTotList.get(groupPosition).getMonth().substring(4)));
        groupView.merCount.setText(mmSubTotList.get(groupPosition).getNum());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildView childView;
        if (convertView == null) {
            childView = new ChildView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_merchantcount, parent, false);
            childView.dayText = (TextView) convertView.findViewById(R.id.tv_day);
            childView.weekText = (TextView) convertView.findViewById(R.id.tv_week);
            childView.merNameText = (TextView) convertView.findViewById(R.id.tv_merName);
            childView.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            childView.bottomLine = (TextView) convertView.findViewById(R.id.bottom_line);
            convertView.setTag(childView);
        } else {
            childView = (ChildView) convertView.getTag();
        }

        // Views are recycled between rows, so both branches set the head image visibility rather
        // than relying on its previous state.
        if ("partner".equals(flag)) {
            childView.merNameText.setText(mmSubTotList.get(groupPosition).getSubTotDet().get(childPosition).getPartnerName());
            childView.img_head.setVisibility(View.VISIBLE);
            // The image is cropped to a circle, with a placeholder shown while it loads.
            Glide.with(context).load(Utils.setHeadIcon(mmSubTotList.get(groupPosition).getSubTotDet().get(childPosition).getImgUrl())).apply(new RequestOptions().transform(new GlideCircleTransform(context)).placeholder(R.mipmap.count_icon)).into(childView.img_head);
        } else {
            childView.merNameText.setText(mmSubTotList.get(groupPosition).getSubTotDet().get(childPosition).getMchtName());
            childView.img_head.setVisibility(View.GONE);
        }

        // The day is the sign-up time from index 6 on; for example, "20180315" gives "15".
        childView.dayText.setText(mmSubTotList.get(groupPosition).getSubTotDet().get(childPosition).getSignupTime().substring(6));
        childView.weekText.setText(MessageFormat.format("周{0}", mmSubTotList.get(groupPosition).getSubTotDet().get(childPosition).getWeek()));
        // The divider is hidden under the last child of each group, so a group's entries end
        // without a separator; INVISIBLE still keeps its space.
        if ((mmSubTotList.get(groupPosition).getSubTotDet().size() - 1) == childPosition) {
            childView.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            childView.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children can't be selected, so taps on entries do nothing.
        return false;
    }

    private class GroupView {
        TextView monthText;
        TextView merCount;
    }

    private class ChildView {
        TextView dayText;
        TextView weekText;
        TextView merNameText;
        TextView bottomLine;
        ImageView img_head;
    }
}
