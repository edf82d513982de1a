package com.elrazo.partner.view.home.activity.header.hbxq

import com.elrazo.partner.base.BasePresenter

/**
 * Adds nothing to BasePresenter; HbxqActivity returns null instead of creating one.
 */
class HbxqPresenter :
    BasePresenter<HbxqContract.View>(),
    HbxqContract.Presenter {
}
