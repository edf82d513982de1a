/*
 * Base fragment that mirrors BaseActivity: it inflates and binds its layout, shows loading states
 * and progress dialogs, and sends the user to the login screen. It takes activityComponent from
 * its host in onAttach and injects itself there, so a host that isn't a BaseActivity leaves both
 * activityComponent and preferences null. Progress dialogs use the static MProgressDialog, with
 * getActivity() as the context. Subclasses supply the layout id, the injection step and,
 * optionally, emptyView.
 */
package com.elrazo.partner.presentation.screen.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elrazo.arch.BaseMVPFragment;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.di.component.ActivityComponent;
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity;
import com.elrazo.widgets.EmptyView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.trello.rxlifecycle2.LifecycleTransformer;

import javax.inject.Inject;

public abstract class BaseFragment<V extends BaseContract.View, P extends BaseContract.Presenter<V>>
        extends BaseMVPFragment<V, P> {
    /**
     * Returning 0 skips inflation here and falls back to the parent's onCreateView.
     */
    protected abstract int initLayoutId();

    protected EmptyView emptyView;


    protected abstract void injectDependencies();


    /**
     * Shared with the host activity rather than built per fragment, so the fragment gets the
     * host's activity-scoped objects.
     */
    protected ActivityComponent activityComponent;
    @Inject
    Preferences preferences;

    @Override
    public <T> LifecycleTransformer<T> getRxLifeCycle() {
        return bindToLifecycle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that aren't a BaseActivity skip injection entirely.
        if (context instanceof BaseActivity) {
            activityComponent = ((BaseActivity) getActivity()).activityComponent;
            injectDependencies();
        }
    }

    private ProgressDialog progressDialog;

    /*初始化当前Fragment布局 */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (initLayoutId() != 0) {
            // initLayoutId is called twice here, so it must return the same id each time.
            mView = inflater.inflate(initLayoutId(), null);
            ButterKnife.bind(this, mView);
            // Runs after ButterKnife.bind, so the bound views are already set when subclasses wire
            // events.
            initViewAndEvent();
            return mView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void readyGo(String value) {
        ARouter.getInstance().build(value).navigation(getActivity());
    }

    public void readyGo(Postcard postcard) {
        postcard.navigation(getActivity());
    }

    /**
     * 显示进度对话框
     */
    public void showProgressDialog() {
        showMPDialog();
    }

    /**
     * The back key can dismiss the dialog either way; cancelable only controls touches outside it.
     */
    public void showProgressDialog(boolean cancelable) {
        MDialogConfig mDialogConfig = new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(cancelable)
                .isCancelable(true)
                .build();
        MProgressDialog.showProgress(getActivity(), "加载中", mDialogConfig);

    }

    public void showProgressDialog(boolean cancelable, String message) {
        MDialogConfig mDialogConfig = new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(cancelable)
                .isCancelable(true)
                .build();
        MProgressDialog.showProgress(getActivity(), message, mDialogConfig);

    }

    /**
     * 关闭进度对话框
     */
    public void hideProgressDialog() {
        // Closes the shared MProgressDialog, so it also hides a dialog opened by
        // showProgressDialog(boolean) or the host activity.
        hideMPDialog();
    }


    public Preferences getPreferences() {
        // Reads the host activity's field, not this fragment's, and returns null for other hosts.
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).preferences : null;
    }

    public void showLoading(String message) {

        // The state calls are no-ops when emptyView is unset.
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
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void toLogin(String msg) {
        showErrorMsg(msg);
        // Same cleanup as BaseActivity.toLogin: clears the saved password keys, removes the push
        // alias and reorders an existing login screen to the front.
        preferences.removeKey("ifSavePwd");
        preferences.removeKey("loginPwd");
        JPushInterface.deleteAlias(getActivity(), 0);
        Intent in = new Intent(getActivity(), LoginPwdActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.startActivity(in);

    }

    public void showMPDialog() {
        showMPDialog("");
    }

    public void showMPDialog(String message) {
        // An empty or null message shows the library's default text.
        if (TextUtils.isEmpty(message)) {
            MProgressDialog.showProgress(getActivity());
        } else {
            MProgressDialog.showProgress(getActivity(), message);
        }
    }

    public void hideMPDialog() {
        MProgressDialog.dismissProgress();
    }


}
