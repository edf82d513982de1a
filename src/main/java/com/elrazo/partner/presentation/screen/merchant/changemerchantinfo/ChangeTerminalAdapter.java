/*
 * List adapter that shows one row per QueryTerminalBean with its product type, its device serial
 * number and an unbind button. Rows reuse recycled views through a tag-held ViewHelper. Tapping
 * unbind opens a confirmation dialog, and only the confirm button calls OnClickUnBindListener with
 * that row's mchtId and devSn.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.data.response.QueryTerminalBean;
import com.elrazo.partner.presentation.views.AlertDialog;

import java.util.List;

public class ChangeTerminalAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, so outside changes appear only after the owner calls
     * notifyDataSetChanged.
     */
    private List<QueryTerminalBean> list;

    /**
     * Receives the confirmed unbind requests; the adapter calls it without a null check.
     */
    OnClickUnBindListener onClickUnBindListener;

    public interface OnClickUnBindListener {
        void onClickUnBind(String mchtId, String devSn);
    }


    public ChangeTerminalAdapter(Context context, List<QueryTerminalBean> list, OnClickUnBindListener onClickUnBindListener) {
        this.context = context;
        this.list = list;
        this.onClickUnBindListener = onClickUnBindListener;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getView and getItem are never asked for a
        // position.
        if (list != null && list.size() > 0){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHelper viewHelper;
        // A new row is inflated and its three TextViews are looked up only once; the ViewHelper
        // stored as the tag spares recycled rows the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_terminal_other, null);
            viewHelper = new ViewHelper();
            viewHelper.terminalType = (TextView) convertView.findViewById(R.id.tv_terminal_type);
            viewHelper.terminalNum = (TextView) convertView.findViewById(R.id.tv_terminal_num);
            viewHelper.unBind = (TextView) convertView.findViewById(R.id.tv_terminal_unbind);
            convertView.setTag(viewHelper);
        } else {
            viewHelper = (ViewHelper) convertView.getTag();
        }
        viewHelper.terminalNum.setText(list.get(position).getDevSn());
        viewHelper.terminalType.setText(list.get(position).getProduct());
        // The click listener is replaced on every bind, so a recycled row always acts on the
        // position it is currently showing.
        viewHelper.unBind.setOnClickListener(v -> new AlertDialog(context).builder()
                .setTitle("确定解绑？")
                .setMsg("商户发展不易，请谨慎解绑")
                .setNegativeButton("取消", view -> {
                })
                .setPositiveButton("确认", view -> {
                    // mchtId and devSn are read from the list when the user confirms, not when the
                    // row was bound.
                    onClickUnBindListener.onClickUnBind(list.get(position).getMchtId(), list.get(position).getDevSn());
                }).show());
        return convertView;
    }

    // ViewHolder
    private class ViewHelper {
        TextView terminalType, terminalNum;
        TextView unBind;
    }
}
