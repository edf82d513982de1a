/*
 * Binds merchant search results to list rows. Each SearchMerInfoBean becomes one inflated
 * item_search row whose labels, colours and icons follow its audit flag, and whose buttons open
 * the terminal-binding, edit or detail screens. The constructor's flag selects the mode: only
 * "merchant" applies the audit colouring and the terminal-binding status, and any other value
 * marks every row as 待绑定. setList swaps the backing list and triggers a redraw, and getCount
 * returns 0 for a null list. Views are looked up once per inflated row and kept in a ViewHolder
 * stored as the view's tag.
 */
package com.elrazo.partner.presentation.screen.merchant;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.SearchMerInfoBean;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalActivity;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoActivity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 商户查询结果列表适配器
 */
public class MerSearchAdapter extends BaseAdapter {

    /**
     * Inflates rows, loads colours and drawables, and starts the three target screens; the intents
     * carry no new-task flag, so it needs to be a context that can start activities directly.
     */
    private Context context;
    /**
     * Held by reference: changes made to this list outside the adapter appear only after setList
     * or another notifyDataSetChanged.
     */
    private List<SearchMerInfoBean> list;
    /**
     * getView compares this with "merchant"; null or any other text gives the non-merchant layout.
     */
    private String flag;

    public MerSearchAdapter(Context context, List<SearchMerInfoBean> list,String flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }

    /**
     * Replaces the list reference and asks the ListView to rebind its visible rows; passing null
     * empties the list because getCount then returns 0.
     */
    public void setList(List<SearchMerInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check, so call it only with 0 <= position <
        // getCount().
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is also the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Rows are recycled, so any property that a branch below leaves unset keeps the value
        // written for the row this view showed before; text fields are set only when the bean's
        // value is non-empty.
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
            holder.textName = (TextView) convertView.findViewById(R.id.item_search_name);
            holder.textNum = (TextView) convertView.findViewById(R.id.item_search_num);
            holder.textPhone = (TextView) convertView.findViewById(R.id.item_search_phone);
            holder.textState = (TextView) convertView.findViewById(R.id.item_search_state);
            holder.textTerminal = (TextView) convertView.findViewById(R.id.item_search_terminal);
            holder.textTime = (TextView) convertView.findViewById(R.id.item_search_time);
            holder.textType = (TextView) convertView.findViewById(R.id.item_search_type);
            holder.texttoBind = convertView.findViewById(R.id.item_search_tobind);//去绑定

            holder.linear_left_line = convertView.findViewById(R.id.linear_left_line);//左边带色竖线
            holder.iv_date_icon = convertView.findViewById(R.id.iv_date_icon);//日期图标
            holder.iv_terminal_type_icon = convertView.findViewById(R.id.iv_terminal_type_icon);//终端图标
            holder.iv_merchant_no_icon = convertView.findViewById(R.id.iv_merchant_no_icon);//商户号图标
            holder.iv_phone_no_icon = convertView.findViewById(R.id.iv_phone_no_icon);//手机图标
            holder.ra_bottom_line = convertView.findViewById(R.id.ra_bottom_line);//底部横线和操作按钮

            holder.tv_detail = convertView.findViewById(R.id.tv_detail);//详情
            holder.tv_update = convertView.findViewById(R.id.tv_update);//修改
            holder.linear_date = convertView.findViewById(R.id.linear_date);
            // Saves the date row's params as inflated; the approved and rejected states restore
            // them, which undoes the bottom margin that the in-progress states add.
            holder.date_lp = holder.linear_date.getLayoutParams();
            holder.imgState = convertView.findViewById(R.id.item_img_search_state);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(!TextUtils.isEmpty(list.get(position).getMchtName()))
            holder.textName.setText(list.get(position).getMchtName());

        // Audit flag mapping: 0 is approved (green, action bar shown), 1, 2 and 3 are in-progress
        // states (yellow, action bar hidden, extra margin under the date row), and 4 is rejected
        // (red). An empty flag or any other value leaves the state views as they were.
        if("merchant".equals(flag)){//如果是商户
            if(!TextUtils.isEmpty(list.get(position).getAudFlag())){
                String audFlag = list.get(position).getAudFlag();
                if("0".equals(audFlag)){
                    holder.textState.setText("已通过");
                    holder.linear_left_line.setBackground(context.getResources().getDrawable(R.drawable.item_bg_shap_green));
                    holder.textState.setTextColor(context.getResources().getColor(R.color.accent));
                    holder.imgState.setImageResource(R.mipmap.merchant_type_icon_green);

                    // Of the audit states, only approved shows the bottom bar with the detail and
                    // edit buttons.
                    holder.ra_bottom_line.setVisibility(View.VISIBLE);
                    holder.tv_detail.setVisibility(View.VISIBLE);
                    holder.linear_date.setLayoutParams(holder.date_lp);
                    holder.iv_phone_no_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.phone_no_icon_green));
                    holder.iv_merchant_no_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.merchant_no_icon_green));
                    holder.iv_terminal_type_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.terminal_type_icon_green));
                    holder.iv_date_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.date_icon_green));
                }else if("1".equals(audFlag)){
                    holder.textState.setText("预审中");
                    holder.linear_left_line.setBackground(context.getResources().getDrawable(R.drawable.item_bg_shap_yellow));
                    holder.textState.setTextColor(context.getResources().getColor(R.color.galliano));

                    holder.ra_bottom_line.setVisibility(View.GONE);
                    holder.imgState.setImageResource(R.mipmap.merchant_type_icon_yellow);
                    holder.iv_phone_no_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.phone_no_icon_yellow));
                    holder.iv_merchant_no_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.merchant_no_icon_yellow));
                    holder.iv_terminal_type_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.terminal_type_icon_yellow));
                    holder.iv_date_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.date_icon_yellow));

                    // The LayoutParams copy constructor used here takes a ViewGroup.LayoutParams,
                    // so only width and height carry over; the margins start at zero and then get
                    // a 20-pixel bottom margin.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(holder.linear_date.getLayoutParams());
                    lp.setMargins(0,0,0,20);
                    holder.linear_date.setLayoutParams(lp);

                }else if("2".equals(audFlag)){
                    holder.textState.setText("待绑定");
                    holder.linear_left_line.setBackground(context.getResources().getDrawable(R.drawable.item_bg_shap_yellow));
                    holder.textState.setTextColor(context.getResources().getColor(R.color.galliano));

                    holder.ra_bottom_line.setVisibility(View.GONE);
                    holder.imgState.setImageResource(R.mipmap.merchant_type_icon_yellow);
                    holder.iv_phone_no_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.phone_no_icon_yellow));
                    holder.iv_merchant_no_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.merchant_no_icon_yellow));
                    holder.iv_terminal_type_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.terminal_type_icon_yellow));
                    holder.iv_date_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.date_icon_yellow));

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(holder.linear_date.getLayoutParams());
                    lp.setMargins(0,0,0,20);
                    holder.linear_date.setLayoutParams(lp);

                }else if("3".equals(audFlag)){
                    holder.textState.setText("审核中");
                    holder.tv_detail.setVisibility(View.VISIBLE);
                    holder.linear_left_line.setBackground(context.getResources().getDrawable(R.drawable.item_bg_shap_yellow));
                    holder.textState.setTextColor(context.getResources().getColor(R.color.galliano));

                    holder.ra_bottom_line.setVisibility(View.GONE);
                    holder.imgState.setImageResource(R.mipmap.merchant_type_icon_yellow);
                    holder.iv_phone_no_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.phone_no_icon_yellow));
                    holder.iv_merchant_no_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.merchant_no_icon_yellow));
                    holder.iv_terminal_type_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.terminal_type_icon_yellow));
                    holder.iv_date_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.date_icon_yellow));

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(holder.linear_date.getLayoutParams());
                    lp.setMargins(0,0,0,20);
                    holder.linear_date.setLayoutParams(lp);

                }else if("4".equals(audFlag)){
                    // Rejected rows hide both the bottom bar and the detail button and restore the
                    // saved date-row params.
                    holder.textState.setText("未通过");

                    holder.ra_bottom_line.setVisibility(View.GONE);
                    holder.tv_detail.setVisibility(View.GONE);
                    holder.linear_date.setLayoutParams(holder.date_lp);
                    holder.imgState.setImageResource(R.mipmap.merchant_type_icon_red);
                    holder.linear_left_line.setBackground(context.getResources().getDrawable(R.drawable.item_bg_shap_red));
                    holder.textState.setTextColor(context.getResources().getColor(R.color.red));
                    holder.iv_phone_no_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.phone_no_icon_red));
                    holder.iv_merchant_no_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.merchant_no_icon_red));
                    holder.iv_terminal_type_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.terminal_type_icon_red));
                    holder.iv_date_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.date_icon_red));
                }
            }
        }else {
            // In non-merchant mode, every row reads 待绑定 and the action bar is hidden; colours and
            // icons stay as the layout or the previous row left them.
            holder.textState.setText("待绑定");
            holder.ra_bottom_line.setVisibility(View.GONE);
        }


        if(!TextUtils.isEmpty(list.get(position).getMchtId()))
            holder.textNum.setText(list.get(position).getMchtId());

        if(!TextUtils.isEmpty(list.get(position).getLinkerMob()))
            holder.textPhone.setText(list.get(position).getLinkerMob());

        // Terminal status appears only in merchant mode and only when the bind flag is non-empty;
        // the text and the to-bind button are then chosen from the term-bind-full flag.
        if("merchant".equals(flag)){//如果是商户
            if(!TextUtils.isEmpty(list.get(position).getBindFlag())){
                String bindFlag = list.get(position).getTermBindFullFlag();
                if("0".equals(bindFlag)){
                    holder.textTerminal.setText("已绑全");
                    holder.texttoBind.setVisibility(View.GONE);
                }else if("1".equals(bindFlag) && "0".equals(list.get(position).getAudFlag())){
                    holder.textTerminal.setText("未绑全");
                    holder.texttoBind.setVisibility(View.VISIBLE);
                }else {
                    holder.textTerminal.setText("未绑全");
                    holder.texttoBind.setVisibility(View.GONE);
                }
            }
        }
        // regTime is parsed as a yyyyMMddHHmmss stamp, and only its date part is shown,
        // reformatted as yyyy-MM-dd; new formatter instances are created on each bind.
        if(!TextUtils.isEmpty(list.get(position).getRegTime())){
            String time = TimeUtils.date2String(
                    TimeUtils.string2Date(list.get(position).getRegTime(),
                            new SimpleDateFormat("yyyyMMddHHmmss")),
                    new SimpleDateFormat("yyyy-MM-dd"));
            holder.textTime.setText(time);
        }
        if(!TextUtils.isEmpty(list.get(position).getProductScopeDes()))
            holder.textType.setText(list.get(position).getProductScopeDes());


        //去绑定
        holder.texttoBind.setOnClickListener((v) -> {
            // The listeners are set again on each bind so that the captured position is the row
            // shown now, not the row this recycled view showed earlier; the binding screen
            // receives the id, name and product scope as extras.
            Intent intent = new Intent(context, BindTerminalActivity.class);
            intent.putExtra("merchantNo",list.get(position).getMchtId());
            intent.putExtra("merchantName",list.get(position).getMchtName());
            intent.putExtra("products",list.get(position).getProductScope());
            context.startActivity(intent);
        });

        //修改
        holder.tv_update.setOnClickListener((v) -> {
            // QRCODE merchants cannot be edited: a short toast is shown and no screen opens.
            if("QRCODE".equals(list.get(position).getProductScope())){
                ToastUtils.showShort("暂未开放,敬请期待");
                return;
            }
            Intent intent = new Intent(context, ChangeMerchantInfoActivity.class);
            // The whole bean goes as one extra under "merchant"; the detail screen reads the same
            // bean type with getSerializableExtra.
            intent.putExtra("merchant",list.get(position));
            context.startActivity(intent);
        });

        //商户详情
        holder.tv_detail.setOnClickListener((v) -> {
            Intent intent = new Intent(context, MerchantDetailActivity.class);
            // The key merchantInfo matches the one MerchantDetailActivity reads in
            // initViewsAndEvents.
            intent.putExtra("merchantInfo",list.get(position));
            context.startActivity(intent);
        });
        return convertView;
    }

    /**
     * Holds the row's views and the date row's original layout params, so findViewById runs only
     * once per inflated row.
     */
    private class ViewHolder{
        private TextView textName;
        private TextView textNum;
        private TextView textPhone;
        private TextView textState;
        private ImageView imgState;
        private TextView textTerminal;
        private TextView textTime;
        private TextView textType;
        private TextView texttoBind,tv_detail,tv_update;

        private ImageView iv_date_icon,iv_terminal_type_icon,iv_merchant_no_icon,iv_phone_no_icon;
        private LinearLayout linear_left_line,linear_date;
        private RelativeLayout ra_bottom_line;
        private ViewGroup.LayoutParams date_lp;
    }

}
