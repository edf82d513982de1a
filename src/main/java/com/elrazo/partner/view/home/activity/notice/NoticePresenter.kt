/*
 * This presenter adds no behaviour of its own to BasePresenter.
 */
package com.elrazo.partner.view.home.activity.notice

import com.elrazo.partner.base.BasePresenter

class NoticePresenter :BasePresenter<NoticeContract.View>(),NoticeContract.Presenter
