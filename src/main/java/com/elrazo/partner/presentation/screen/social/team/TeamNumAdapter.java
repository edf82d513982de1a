/*
 * Renders the team member grid from a list of TeamNumInfoBean that is fixed at construction, so
 * new data means either a new adapter or changes to that same list. Each cell inflates
 * item_teamnum once and is then reused. On every bind it loads the member's avatar through Glide
 * with a circle transform and fills the name and level text.
 */
package com.elrazo.partner.presentation.screen.social.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.TeamNumInfoBean;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.utils.glide.transform.GlideCircleTransform;

import java.util.List;

/**
 * 战队成员网格：圆形头像、名字和等级，队长名字后标"队长"。
 */
public class TeamNumAdapter extends BaseAdapter {

    private final Context context;
    private final List<TeamNumInfoBean> list;

    public TeamNumAdapter(Context context, List<TeamNumInfoBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teamnum, parent, false);
        }
        // A leader flag of "0" marks the leader and appends （队长） to the name; any other value
        // shows the bare name. The level is prefixed with L, e.g. level 5 shows L5.
        TeamNumInfoBean member = list.get(position);
        // Utils.setHeadIcon turns the stored image value into Glide's load source, and the
        // placeholder shows until loading finishes. Because the target view is recycled, Glide
        // drops any load still pending for the cell's previous member.
        Glide.with(context).load(Utils.setHeadIcon(member.getImgUrl()))
                .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar1).transform(new GlideCircleTransform(context)))
                .into((ImageView) convertView.findViewById(R.id.img_head));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText("0".equals(member.getLeaderFlag())
                ? member.getPartnerName() + "（队长）" : member.getPartnerName());
        ((TextView) convertView.findViewById(R.id.tv_level)).setText("L" + member.getPartnerLevel());
        return convertView;
    }
}
