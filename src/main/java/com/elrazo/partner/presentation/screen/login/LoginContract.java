/*
 * Defines the two sides of the login screen: the presenter sends a login or update-check request,
 * and the view receives the parsed response through the matching callback.
 */
package com.elrazo.partner.presentation.screen.login;

import com.elrazo.partner.data.response.LoginResponse;
import com.elrazo.partner.data.response.UpDateResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * Login页面中c和p公共接口
 */
public interface LoginContract {

    interface View extends BaseContract.View {
        void onGetLoginResult(LoginResponse loginResponse);

        void onGetUpdateInfo(UpDateResponse response);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * The password comes before the mobile number, and swapped arguments would be sent under
         * the wrong keys without any error.
         */
        void userLogin(String loginPwd, String regMobileNo);

        void getUpdateInfo(String branchCode, String ver, String clt, String os);
    }
}
