/*
 * Binds the statistics view to BasePresenter's shared behaviour, adding nothing.
 */
package com.elrazo.partner.view.statistical.fragment.statistical

import com.elrazo.partner.base.BasePresenter

class StatisticalPresenter : BasePresenter<StatisticalContract.View>(),
    StatisticalContract.Presenter {
}
