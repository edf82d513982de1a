/*
 * Shows a centred, width-limited dialog that lists days in a three-column grid; tapping a day
 * makes it the only highlighted one, and the confirm button reports it. The caller passes the day
 * list to the constructor and registers a ClickListenerInterface, and onCreate then builds the
 * views. The tapped index is kept in position and read back on confirm. The dialog does not
 * dismiss itself, leaving that to doConfirm.
 */
package com.elrazo.partner.presentation.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrazo.partner.R;

import java.util.List;

public class ChooseDayDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private Context context;
    private DaysAdapter mAdapter;
    private List<DaysBean> days;
    /**
     * Index of the last tapped day; it starts at 0, so confirming without a tap reports the first
     * day.
     */
    private int position;
    private ClickListenerInterface listenerInterface;

    public ChooseDayDialog(Context context, List<DaysBean> days) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.days = days;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(days);
    }

    /**
     * Runs from onCreate, so setContentView has happened before the lookups below. The window
     * width is set after the content, e.g. a 1080-pixel-wide screen gives an 864-pixel dialog.
     */
    public void initViews(List<DaysBean> days) {
        setContentView(R.layout.layout_dialog_choose_day);
        setCanceledOnTouchOutside(true);
        TextView confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        RecyclerView rv = findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        mAdapter = new DaysAdapter();
        mAdapter.setOnItemClickListener(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);
        mAdapter.addData(days);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
            if (lp != null) {
                lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕80%
            }
            dialogWindow.setAttributes(lp);
        }
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        listenerInterface = clickListener;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        List<DaysBean> days = adapter.getData();
        for (int i = 0; i < days.size(); i++) {
            days.get(i).setSelect(false);
        }
        days.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Without a listener a tap on confirm does nothing; with one, an empty list makes
        // get(position) throw.
        if (listenerInterface != null) {
            listenerInterface.doConfirm(this, position,mAdapter.getData().get(position).getDay());
        }
    }

    public static class DaysAdapter extends BaseQuickAdapter<DaysBean, BaseViewHolder> {
        public DaysAdapter() {
            super(R.layout.item_day);
        }

        @Override
        protected void convert(BaseViewHolder helper, DaysBean item) {
            TextView day = helper.getView(R.id.tv_item);
            // Expects a yyyyMMdd-style string and shows MM.dd, taking characters 4 and 5 and then
            // everything from 6 on; a six-character string shows only the month and a dot, and
            // shorter or empty ones show blank.
            if (!TextUtils.isEmpty(item.getDay()) && item.getDay().length() > 5) {
                day.setText(item.getDay().substring(4, 6) + "." + item.getDay().substring(6));
            } else {
                day.setText("");
            }
            // Selection drives both the background and the text colour, so each rebind after
            // onItemClick repaints every cell.
            day.setBackgroundResource(item.isSelect ? R.drawable.shape_red_corner3 : R.drawable.shape_gray_corner3);
            day.setTextColor(item.isSelect ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        }
    }


    public static class DaysBean {
        private String day;
        private boolean isSelect;

        public DaysBean(String day, boolean isSelect) {
            this.day = day;
            this.isSelect = isSelect;
        }

        public String getDay() {
            return day;
        }

        public DaysBean setDay(String day) {
            this.day = day;
            return this;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public DaysBean setSelect(boolean select) {
            isSelect = select;
            return this;
        }
    }

    public interface ClickListenerInterface {
        void doConfirm(ChooseDayDialog dialog, int position, String selectDay);
    }
}
