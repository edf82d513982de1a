/*
 * This detail presenter adds nothing to BasePresenter.
 */
package com.elrazo.partner.view.home.activity.notice.detail

import com.elrazo.partner.base.BasePresenter

class NoticeDetailPresenter :BasePresenter<NoticeDetailContract.View>(),NoticeDetailContract.Presenter {

}
