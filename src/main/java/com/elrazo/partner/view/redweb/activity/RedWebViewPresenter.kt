/*
 * Provides an empty presenter that only binds the web page view through BasePresenter.
 */
package com.elrazo.partner.view.redweb.activity

import com.elrazo.partner.base.BasePresenter

class RedWebViewPresenter : BasePresenter<RedWebViewContract.View>(),
    RedWebViewContract.Presenter {

}
