/*
 * Lists the partner's terminals and lets the user unbind one. initViewsAndEvents styles the status
 * bar, builds the list, wires the date picker and search box, then runs a first query with empty
 * dates. quaryTeminal reads the partner id and mobile number from preferences, takes the trimmed
 * merchant name and asks the presenter. Results come back through the QueryTerminalContract.View
 * callbacks, which fill or clear the adapter. The date range in stDate and edDate is shared state:
 * the picker sets it, and every later search or post-unbind refresh reuses it.
 */
package com.elrazo.partner.presentation.screen.queryterminal;

import android.graphics.Color;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.QueryTerminalBean;
import com.elrazo.partner.data.response.QueryTerminalResponse;
import com.elrazo.partner.data.response.UnBindTerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Tips;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.AlertDialog;
import com.elrazo.partner.widgets.ClearEditText;
import com.elrazo.partner.presentation.views.TimerPickerViews;

import java.util.ArrayList;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

@Route(path = "/queryterminal/activity")
public class QueryTerminalActivity extends BaseActivity<QueryTerminalContract.View, QueryTerminalContract.Presenter>
        implements QueryTerminalContract.View, TextWatcher, TimerPickerViews.SelectListener , BaseQuickAdapter.OnItemChildClickListener{

    @Bind(R.id.rv_query_terminal)
    RecyclerView mRv;
    /**
     * Created in initRv; it must exist before any query result arrives, since the callbacks write
     * to it directly.
     */
    private TerminalAdapter mAdapter = null;

    @Bind(R.id.et_merName)
    ClearEditText etMerName;

    private String mchtName = "";
    /**
     * Empty until the picker supplies a range, so the first query on open sends both dates empty.
     */
    private String stDate = "";
    private String edDate = "";

    @Inject
    QueryTerminalPresenter queryTerminalPresenter;

    @Bind(R.id.cl_title_layout)
    ConstraintLayout titleBar;
    private TimerPickerViews timerPickerViews;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_queryterminal;
    }

    @Override
    protected void initViewsAndEvents() {

        // White status bar with dark icons, and the title layout pushed down by the status bar
        // height so it is not drawn under it.
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        BarUtils.setStatusBarLightMode(this, true);

        initRv();

        timerPickerViews = new TimerPickerViews(this);
        timerPickerViews.setSelectListener(this);
        etMerName.addTextChangedListener(this);

        quaryTeminal(stDate, edDate);
    }

    private void initRv() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new TerminalAdapter(R.layout.item_terminal);
        mAdapter.setOnItemChildClickListener(this);
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected QueryTerminalContract.Presenter initPresenter() {
        return queryTerminalPresenter;
    }

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void quaryTeminal(String stDate, String edDate) {

        // Account values are read from preferences on every call, so the next query sees any
        // change; the mobile number is sent as the presenter's loginNo.
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        preferences.getStringSharedPreferencesData("mchid");

        mchtName = etMerName.getText().toString().trim();
        String devSn = "";

        showProgressDialog();
        queryTerminalPresenter.queryTerminal(partnerId, regMobileNo, mchtName, devSn, stDate, edDate);
    }

    //解绑终端
    private void getUnBindTerminal(String devSn ,String unbindReason ,String merChantId) {
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        preferences.getStringSharedPreferencesData("mchid");

        showProgressDialog();

        presenter.getUnBindTermianl(partnerId, regMobileNo, merChantId, devSn, unbindReason);


    }


    @Override
    public void onGetQueryTerminalResult(QueryTerminalResponse queryTerminalResponse) {
        // A null device list becomes an empty one so the adapter shows its empty view, which is
        // inflated with the list's parent for layout parameters but not attached to it.
        mAdapter.setNewData(queryTerminalResponse.getDevInfo() == null ? new ArrayList<QueryTerminalBean>() : queryTerminalResponse.getDevInfo());
        View emptyView = this.getLayoutInflater().inflate(
                R.layout.layout_empty, (ViewGroup) mRv.getParent(), false);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_empty);
        tv.setText("暂无数据");
        mAdapter.setEmptyView(emptyView);


    }

    @Override
    public void getTerminalFailed(String code, String msg) {
        // On failure the list is emptied, so old terminals are not shown next to the error
        // message.
        mAdapter.setNewData(new ArrayList<QueryTerminalBean>());
        Tips.tipShort(this, msg);

    }


    @Override
    public void getUnBindTermialed(UnBindTerminalResponse response) {
        Tips.tipShort(this, response.getDevSn() + "解绑成功");

        //刷新页面
        quaryTeminal(stDate, edDate);
    }


    @OnClick({R.id.img_date,R.id.img_back})
    void btClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_date:
                // Fast double taps are ignored, and the keyboard is closed first so it does not
                // cover the picker.
                if (!DoubleClickUtils.INSTANCE.isFastDoubleClick() && timerPickerViews != null) {
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                    }
                    timerPickerViews.showPickerView();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {

        // Text changes do not search by themselves; each change installs the editor-action
        // listener again, and only the keyboard's search action runs a query with the current name
        // and date range.
        clickSearch();
    }

    private void clickSearch() {
        etMerName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //执行搜索
                quaryTeminal(stDate, edDate);
                return true;
            }
            return false;
        });
    }


    @Override
    public void selectedTime(String startTime, String endTime) {
        // Dashes are stripped and "01" is appended to both ends of the range; the result is kept
        // in the fields for later searches and refreshes.
        stDate = startTime.replace("-", "") + "01";
        edDate = endTime.replace("-", "") + "01";
        quaryTeminal(stDate, edDate);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            // Confirming through the button labelled 确定, set with setNegativeButtonTwo, reads the
            // row position again, so the serial and merchant id come from the adapter data at that
            // moment. The unbind reason is sent empty, and 取消 does nothing.
            new AlertDialog(this).builder().setMsg("确定解绑该终端？").setNegativeButtonTwo("确定", v -> {

                showProgressDialog();

                getUnBindTerminal(mAdapter.getData().get(position).getDevSn(),"",mAdapter.getData().get(position).getMchtId());

            }).setPositiveButton("取消", v -> {
            }).show();

    }
}
