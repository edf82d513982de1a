/*
 * Supplies rows for a ListView by inflating item_follow rows and filling each row's name and
 * status text views. Rows are recycled: a row is inflated only when the list passes no
 * convertView. The row's two text views are looked up once and cached in a holder stored as the
 * view's tag, so a reused row skips findViewById.
 */
package com.elrazo.partner.presentation.screen.my.follow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrazo.partner.R;

import java.util.List;

class FollowListAdapter extends BaseAdapter {

    /**
     * Keeps the context used for inflation and a reference to the caller's list; the list is not
     * copied.
     */
    public FollowListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    Context context;
    List<String> list;

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHelper viewHelper;
        if (convertView == null){
            viewHelper = new ViewHelper();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_follow,null);
            viewHelper.name = (TextView) convertView.findViewById(R.id.follow_name);
            viewHelper.status = (TextView) convertView.findViewById(R.id.follow_status);
            // The holder rides on the row as its tag, so the else branch can cast it back when
            // this row is handed in again for reuse.
            convertView.setTag(viewHelper);
        }else{
            viewHelper = (ViewHelper) convertView.getTag();
        }
        viewHelper.name.setText("张三");
        viewHelper.status.setText("已关注");
        return convertView;
    }

    private class ViewHelper{
        TextView name;
        TextView status;
    }
}
