package com.elrazo.arch;

/**
 * 带加载状态、进度框和提示的视图契约。
 */
public interface BaseLoadingContract {

    interface View extends BaseMVPContract.View {
        void showLoading(String message);

        void showContent();

        void showEmpty(String emptyMessage);

        void showError(String errorMessage);

        void hideMPDialog();

        void showProgressDialog();

        void showProgressDialog(boolean isCancelable);

        void hideProgressDialog();

        void showErrorMsg(String text);

        /**
         * 登录失效时回到登录页。
         */
        void toLogin(String msg);
    }
}
