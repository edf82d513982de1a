/*
 * Provides a title bar that inflates its own layout and is set up through the initTitleBar
 * overloads, each of which passes through initView with defaults for the arguments it omits.
 * initView sets the title and back text and shows or hides the back icon. It shows a text or an
 * image button on the right, depending on the runtime type of operate. When no back listener is
 * given, the bar handles the back tap itself and finishes the hosting activity.
 */
package com.elrazo.partner.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrazo.partner.R;
import com.elrazo.partner.presentation.screen.base.BaseActivity;

/**
 * Function 标题栏
 */

public class TitleBar extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private TextView tv_title;
    private TextView tv_back;
    private ImageView iv_back;
    private ImageView iv_right_operate;
    private TextView tv_right_operate;


    public TitleBar(Context context) {
        // Delegates with null attributes, for a bar created in code.
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        // Inflates with this view as the parent, so the layout's views become children of the bar
        // and the findViewById calls below can find them.
        View.inflate(context, R.layout.title_layout, this);
        tv_title = (TextView) findViewById(R.id.centertext_tv);
        tv_back = (TextView) findViewById(R.id.back_text);
        iv_back = (ImageView) findViewById(R.id.toback_id);
        iv_right_operate = (ImageView) findViewById(R.id.iv_right_operate);
        tv_right_operate = (TextView) findViewById(R.id.tv_right_operate);

    }


    /**
     * 简单标题栏，只有标题不同
     *
     * @param title
     */
    public void initTitleBar(String title) {
        initView(title, "", true, null, null, null);
    }

    public void initTitleBar(String title, String backText) {
        initView(title, backText, true, null, null, null);
    }

    /**
     * 设置返回事件
     *
     * @param title
     * @param backListener
     */
    public void initTitleBar(String title, OnClickListener backListener) {
        initView(title, "", true, backListener, null, null);
    }

    public void initTitleBar(String title, Object operate, OnClickListener rightListener) {
        initView(title, "", true, null, operate, rightListener);
    }

    public void initTitleBar(String title, boolean isBack) {
        initView(title, "", isBack, null, null, null);
    }

    public void initTitleBar(String title, boolean isBack, Object operate, OnClickListener rightListener) {
        initView(title, "", isBack, null, operate, rightListener);
    }


    /**
     *
     * @param title
     * @param backText
     * @param ifBack
     * @param backListener 左侧返回实现事件
     * @param operate 右侧操作按钮，可为Integer ,也可以为String
     * @param rightListener
     */
    public void initTitleBar(String title, String backText, boolean ifBack, OnClickListener backListener, Object operate, OnClickListener rightListener) {
        initView(title, backText, ifBack, backListener, operate, rightListener);
    }

    /**
     * 初始化标题栏
     * @param backListener 若接管backListener,需显式将ifBack 置为true
     * @param operate 若右侧operate 为null ,则表明没有右侧按钮功能
     * 右侧按钮可为String 和 int
     * @param ifBack 是否显示返回键
     * @param rightListener 右侧按钮实现事件
     */
    private void initView(String title, String backText, boolean ifBack, OnClickListener backListener, Object operate, OnClickListener rightListener) {
        tv_title.setText(title);
        tv_back.setText(backText);
        if (ifBack) {
            iv_back.setVisibility(View.VISIBLE);
            // A custom back listener replaces the default finish. When ifBack is false, the icon
            // is hidden and its listener is left as it was.
            if (backListener != null) {
                iv_back.setOnClickListener(backListener);
            } else {
                iv_back.setOnClickListener(this);
            }
        } else {
            iv_back.setVisibility(View.GONE);
        }
        if (operate == null) {
            tv_right_operate.setVisibility(View.GONE);
            iv_right_operate.setVisibility(View.GONE);
        } else {
            // A String becomes the right-hand text. An Integer is a drawable resource id, where 0
            // clears the image. Any other type changes neither right-hand view.
            if (operate instanceof String) {
                tv_right_operate.setVisibility(View.VISIBLE);
                iv_right_operate.setVisibility(View.GONE);
                tv_right_operate.setText((String) operate);
                tv_right_operate.setOnClickListener(rightListener);
            } else if (operate instanceof Integer) {
                tv_right_operate.setVisibility(View.GONE);
                iv_right_operate.setVisibility(View.VISIBLE);
                iv_right_operate.setImageDrawable((int) operate == 0 ? null : getResources().getDrawable((int) operate));
                iv_right_operate.setOnClickListener(rightListener);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The cast requires the bar's context to be a BaseActivity; with any other context a back
        // tap throws ClassCastException.
        BaseActivity acivity = (BaseActivity) context;
        acivity.finish();
    }
}
