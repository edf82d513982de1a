/*
 * Base screen for the app's activities: it wires dependency injection and routing, shows loading
 * states and progress dialogs, and applies slide animations. onCreate runs its steps in a fixed
 * order: router setup, route-field injection, building activityComponent, subclass injection,
 * registering with ActivitysManager, and only then the parent's onCreate. Subclasses set emptyView
 * to get the loading, content, empty and error states. All progress dialogs go through the static
 * MProgressDialog, so any hide call closes whichever one is open. toLogin clears saved password
 * keys and the push alias before opening the login screen.
 */
package com.elrazo.partner.presentation.screen.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.arch.BaseLoadingContract;
import com.elrazo.arch.BaseMVPActivity;
import com.elrazo.partner.R;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.di.component.ActivityComponent;
import com.elrazo.partner.di.component.ApplicationComponent;
import com.elrazo.partner.di.module.ActivityModule;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity;
import com.elrazo.partner.presentation.utils.ActivitysManager;
import com.elrazo.partner.presentation.utils.RouterBoot;
import com.elrazo.partner.presentation.views.AlertDialog;
import com.elrazo.widgets.EmptyView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public abstract class BaseActivity<V extends BaseLoadingContract.View, P extends BaseContract.Presenter<V>>
        extends BaseMVPActivity<V, P> {

    /**
     * Set only when a subclass injects through activityComponent; BaseFragment.getPreferences
     * reads this field from its host.
     */
    @Inject
    public Preferences preferences;
    /**
     * Created in onCreate from the application component plus an ActivityModule for this activity;
     * BaseFragment copies it in onAttach to inject itself.
     */
    public ActivityComponent activityComponent;
    protected ProgressDialog progressDialog;

    /**
     * Runs right after activityComponent is built, so implementations can inject through it.
     */
    protected abstract void injectDependencies();

    /**
     * Stays null unless a subclass assigns it; the four state methods below then do nothing.
     */
    protected EmptyView emptyView;

    private ApplicationComponent getAppComponent() {
        return MyApp.getApplicationComponent();
    }

    @Override
    public <T> LifecycleTransformer<T> getRxLifeCycle() {
        // RxLifecycle's bindToLifecycle ends a stream at the lifecycle event matching the one
        // where it was subscribed, e.g. onPause for a stream started in onResume.
        return bindToLifecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The router is set up on the first screen of this layer, not at application start.
        RouterBoot.ensureInit(getApplication());
        // Needs the router set up by the line above; it fills this activity's route-annotated
        // fields before anything reads them.
        ARouter.getInstance().inject(this);
        // Built before injectDependencies and before super.onCreate, so fragments attached during
        // the parent's onCreate already find it set in onAttach.
        activityComponent = getAppComponent().plus(new ActivityModule(this));
        injectDependencies();
        ActivitysManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    public void readyGo(String value) {
        ARouter.getInstance().build(value).navigation(this);
    }

    public void readyGo(Postcard postcard) {
        postcard.navigation(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition only affects the transition just started, so it must follow
        // the start call.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void finish() {
        super.finish();
        // Mirrors startActivity: the screen that closes slides out the opposite way.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public void readyGoforResult(Postcard postcard, int key) {
        // The result comes back to onActivityResult with key as the request code.
        postcard.navigation(this, key);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void showMPDialog() {
        showMPDialog("");
    }

    public void showMPDialog(String message) {
        // An empty or null message shows the dialog with the library's default text.
        if (TextUtils.isEmpty(message)) {
            MProgressDialog.showProgress(this);
        } else {
            MProgressDialog.showProgress(this, message);
        }
    }

    public void hideMPDialog() {
        MProgressDialog.dismissProgress();
    }


    /**
     * 显示进度对话框
     */
    public void showProgressDialog() {
        MProgressDialog.showProgress(this, "加载中");
    }

    public void showProgressDialog(boolean cancelable) {
        // The back key can dismiss the dialog either way; cancelable only controls touches outside
        // it.
        MDialogConfig mDialogConfig = new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(cancelable)
                .isCancelable(true)
                .build();
        MProgressDialog.showProgress(this, "加载中", mDialogConfig);

    }

    public void showProgressDialog(boolean cancelable, String message) {
        MDialogConfig mDialogConfig = new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(cancelable)
                .isCancelable(true)
                .build();
        MProgressDialog.showProgress(this, message, mDialogConfig);
    }

    /**
     * 关闭进度对话框
     */
    public void hideProgressDialog() {
        hideMPDialog();
    }

    public void showLoading(String message) {

        // The state calls are no-ops on screens without an emptyView.
        if (emptyView != null) {
            emptyView.showLoading(message);
        }
    }

    public void showContent() {
        if (emptyView != null) {
            emptyView.showContent();
        }
    }

    public void showEmpty(String emptyMessage) {
        if (emptyView != null) {
            emptyView.showEmpty(emptyMessage);
        }
    }

    public void showError(String errorMessage) {
        if (emptyView != null) {
            emptyView.showError(errorMessage);

        }
    }

    /**
     * 显示信息
     */
    public void showErrorMsg(String text) {
        Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show();
    }

    public void toLogin(String msg) {
        showErrorMsg(msg);
        // Clearing these keys drops the saved login password, so the login screen opens without
        // stored credentials.
        preferences.removeKey("ifSavePwd");
        preferences.removeKey("loginPwd");
        // Removes the push alias (sequence 0) so this device stops getting pushes for the old
        // account.
        JPushInterface.deleteAlias(BaseActivity.this, 0);
        Intent in = new Intent(this, LoginPwdActivity.class);
        // REORDER_TO_FRONT brings an existing login activity forward instead of stacking a second
        // one.
        in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.startActivity(in);
        this.overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);

    }

    public void showShortToast(String message) {
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    public void showOnBackDialog() {

        // Only the confirm button finishes the activity; the cancel button just closes the dialog.
        new AlertDialog(this).builder().setMsg("确定放弃当前操作吗？").setNegativeButtonTwo("确定", v -> {
            finish();
        }).setPositiveButton("取消", v -> {
        }).show();
    }

    /**
     * 输入框去掉首尾空格后的文字。
     */
    protected String textOf(int viewId) {
        // Throws NullPointerException if the id isn't in the layout and ClassCastException if the
        // view isn't a TextView.
        return ((TextView) findViewById(viewId)).getText().toString().trim();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so Umeng analytics can time each visit to the
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
