/*
 * Presenter for the phone-login screen; it adds nothing to BasePresenter.
 */
package com.elrazo.partner.view.user.activity.login.loginPhone

import com.elrazo.partner.base.BasePresenter

class LoginPhonePresenter : BasePresenter<LoginPhoneContract.View>(), LoginPhoneContract.Presenter {


}
