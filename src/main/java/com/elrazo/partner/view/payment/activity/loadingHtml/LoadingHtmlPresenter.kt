/*
 * Presenter for the HTML screen, adding nothing beyond BasePresenter.
 */
package com.elrazo.partner.view.payment.activity.loadingHtml

import com.elrazo.partner.base.BasePresenter

class LoadingHtmlPresenter : BasePresenter<LoadingHtmlContract.View>(), LoadingHtmlContract.Presenter
