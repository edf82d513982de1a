/*
 * Presenter and view contract for password requests: one call changes a password of either type,
 * another sets a withdrawal password, and each has its own view callback.
 */
package com.elrazo.partner.presentation.screen.changeloginpwd;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 修改登录密码、修改提现密码（u/UserChgpwd，pwdType 1 登录、2 提现）和首次设置提现密码（u/SetupTxPwd）。
 */
public interface ChangePwdContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void changePwd(String pwdType, String oldPwd, String newPwd);

        /**
         * Takes only the new password, as no old withdrawal password is checked here.
         */
        void setupTxPwd(String payPwd);
    }

    interface View extends BaseContract.View {
        void onChangePwdResult(BaseResponse response);

        void onSetupTxPwdResult(BaseResponse response);
    }
}
