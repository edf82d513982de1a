/*
 * Presenter that adds no behavior beyond BasePresenter for ktjd.
 */
package com.elrazo.partner.view.home.activity.header.hdjd.ktjd

import com.elrazo.partner.base.BasePresenter

class KtjdPresenter : BasePresenter<KtjdContract.View>(), KtjdContract.Presenter {

}
