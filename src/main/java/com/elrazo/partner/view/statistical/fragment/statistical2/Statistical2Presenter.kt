/*
 * Binds the period-tab view to BasePresenter's shared behaviour, adding nothing.
 */
package com.elrazo.partner.view.statistical.fragment.statistical2

import com.elrazo.partner.base.BasePresenter

class Statistical2Presenter : BasePresenter<Statistical2Contract.View>(),
    Statistical2Contract.Presenter {
}
