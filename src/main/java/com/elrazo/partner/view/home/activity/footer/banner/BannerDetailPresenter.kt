/*
 * Presenter for the banner detail screen; adds nothing to BasePresenter.
 */
package com.elrazo.partner.view.home.activity.footer.banner

import com.elrazo.partner.base.BasePresenter

class BannerDetailPresenter : BasePresenter<BannerDetailContract.View>(),
    BannerDetailContract.Presenter {

}
