/*
 * The presenter adds nothing beyond BasePresenter and the empty contract.
 */
package com.elrazo.partner.view.home.activity.picture

import com.elrazo.partner.base.BasePresenter

class BannerPicturePresenter: BasePresenter<BannerPictureContract.View>(),BannerPictureContract.Presenter
