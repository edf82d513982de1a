/*
 * Shows a list of applicants that the presenter loads and lets the user filter it in two ways: by
 * a date range chosen in a picker, which reloads from the server, and by a phone-number substring
 * typed in the search box, which filters the loaded list locally. Loading starts from initRv with
 * no date filter. The presenter then calls onApplicantResponse, which clears the search box, keeps
 * the full list in localData and shows it. Search results are collected in dyData. Tapping a row's
 * call icon asks for phone permission, shows a confirmation dialog and then dials the number.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrazo.partner.R;
import com.elrazo.partner.data.response.ApplicantResponse;
import com.elrazo.partner.presentation.helper.DialogHelper;
import com.elrazo.partner.presentation.screen.base.BaseActivity;
import com.elrazo.partner.presentation.utils.Utils;
import com.elrazo.partner.presentation.views.TimerPickerViews;
import com.elrazo.partner.presentation.views.dialog.DialogInterface;
import com.elrazo.partner.presentation.views.dialog.NormalAlertDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.elrazo.partner.utils.DoubleClickUtils;

/**
 * 客户经理页面
 */
@Route(path = "/social/addvalue/clientManager")
public class ClientManagerActivity extends BaseActivity<ClientManagerConstract.View, ClientManagerConstract.Presenter> implements ClientManagerConstract.View, View.OnClickListener, TimerPickerViews.SelectListener, BaseQuickAdapter.OnItemChildClickListener, TextWatcher {

    private static final String TAG = "ClientManagerActivity";

    @Bind(R.id.rv_client_manager)
    RecyclerView mRv;

    @Bind(R.id.img_back)
    ImageView back;

    @Bind(R.id.img_date)
    ImageView date;

    @Bind(R.id.et_input)
    EditText searchInput;

    @Bind(R.id.titleLayout)
    RelativeLayout titleBar;

    /**
     * Filled by activityComponent.inject in injectDependencies. initPresenter returns this same
     * instance, so it is null if injection has not run yet.
     */
    @Inject
    public ClientManagerPresenter presenter;

    private ClientManagerAdapter mAdapter = null;

    private TimerPickerViews mTimerPickerViews = null;

    /**
     * Replaced with each server response. It is the source that afterTextChanged filters.
     */
    private List<ApplicantResponse.ApplicantInfo> localData = new ArrayList<>();// 接口返回的全部数据

    /**
     * The same list is reused for every search. It is cleared at each text change and then handed
     * to the adapter.
     */
    private List<ApplicantResponse.ApplicantInfo> dyData = new ArrayList<>();// 搜索过滤后的数据

    @Override
    protected void injectDependencies() {
        activityComponent.inject(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_client_manager;
    }

    @Override
    protected void initViewsAndEvents() {
        // 设置状态栏颜色
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        //Header 设置Margin 留出状态栏空间
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        //  设置状态栏字体暗色
        BarUtils.setStatusBarLightMode(this, true);

        back.setOnClickListener(this);
        date.setOnClickListener(this);

        initRv();

        initTimePicker();
    }

    /**
     * Besides creating the date picker, this registers the activity as the search box's text
     * watcher. From then on every change to searchInput, including the one in onApplicantResponse,
     * triggers a filter pass.
     */
    private void initTimePicker() {
        mTimerPickerViews = new TimerPickerViews(this);
        mTimerPickerViews.setSelectListener(this);

        searchInput.addTextChangedListener(this);
    }

    /**
     * 初始化RecycleView
     */
    private void initRv() {
        //提高性能
        mRv.setHasFixedSize(true);

        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);

        // Row child clicks come from the call icon that the adapter registers in convert and are
        // delivered to onItemChildClick.
        mAdapter = new ClientManagerAdapter(R.layout.item_client_manager);
        //设置点击事件
        mAdapter.setOnItemChildClickListener(this);
        mRv.setAdapter(mAdapter);


        //数据
        presenter.getApplicant("","");
    }

    @Override
    protected ClientManagerConstract.Presenter initPresenter() {
        return presenter;
    }

    @Override
    public void onApplicantResponse(ApplicantResponse response) {
        //清空输入框
        searchInput.setText("");

        localData = response.getApplicantInfo();
        mAdapter.setNewData(localData);
    }

    @Override
    public void onClick(View v) {
        // Taps that DoubleClickUtils.isFastDoubleClick reports as too quick are dropped.
        if (DoubleClickUtils.INSTANCE.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.img_date:
                if (mTimerPickerViews != null) {
                    mTimerPickerViews.showPickerView();
                }
                break;
        }
    }

    @Override
    public void selectedTime(String startDateString, String endDateString) {
        // Removes every hyphen before sending, so a value such as 12-34-56 goes out as 123456.
        presenter.getApplicant(startDateString.replace("-", ""), endDateString.replace("-", ""));
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Asks for the phone permission group and shows the rationale dialog if one is needed.
        // Only a grant leads to makeCall. On denial, the settings dialog appears only when some
        // permission is denied forever; an ordinary denial does nothing.
        PermissionUtils.permission("android.permission-group.PHONE")
                .rationale(shouldRequest -> {
                    DialogHelper.showRationaleDialog(shouldRequest);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        ClientManagerActivity.this.makeCall(position);
                    }

                    @Override
                    public void onDenied(
                            List<String> permissionsDeniedForever, List<String> permissionsDenied
                    ) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        }
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }


    /**
     * position indexes mAdapter.getData(), which is whichever list was last passed to setNewData,
     * filtered or full, so it matches the row that was tapped. The left button only dismisses. The
     * right button dismisses and starts an ACTION_CALL intent for the number.
     */
    private void makeCall(int position) {
        new NormalAlertDialog.Builder(this)
                .setTitleVisible(false)
                .setContentText("拨打电话 \n \n" + mAdapter.getData().get(position).getApplyMobileNo())
                .setRightButtonText("确定")
                .setLeftButtonText("取消")
                .setOnClickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    // The permission check happens before this point, in onItemChildClick, so the
                    // lint warning is suppressed here.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();

                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + mAdapter.getData().get(position).getApplyMobileNo());
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).build().show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps every entry in localData whose mobile number contains the typed text. For example,
     * with numbers 111222 and 333444, typing 34 leaves only the second.
     */
    @Override
    public void afterTextChanged(Editable s) {

        dyData.clear();
        //遍历集合
        for (int i = 0; i < localData.size(); i++) {
            boolean isShow = localData.get(i).getApplyMobileNo().contains(s.toString());
            //包含返回true
            if (isShow) {
                dyData.add(localData.get(i));//把要显示的item增加转到新数组集合
            }
        }

        mAdapter.setNewData(dyData);

        // An empty string is contained in every number, so dyData would already hold everything.
        // Here the adapter is switched back to localData itself instead.
        if ("".equals(s.toString())) {
            mAdapter.setNewData(localData);
        }
    }
}
