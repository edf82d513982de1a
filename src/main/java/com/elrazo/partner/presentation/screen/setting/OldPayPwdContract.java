/*
 * Contract between the old-password screen and its presenter: the presenter takes the typed
 * password, and the view gets either the success response or onFailed.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 修改提现密码第一步：校验原提现密码。
 */
public interface OldPayPwdContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void CheckPayPwd(String password);
    }

    interface View extends BaseContract.View {
        void onGetCheckPayPwd(BaseResponse baseResponse);

        /**
         * 原密码不对（应答码失败）时调用，提示另行显示。
         */
        void onFailed();
    }
}
