/*
 * Empty MVP contract for the rules screen; neither side adds methods.
 */
package com.elrazo.partner.view.score.activity.rule

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface RuleContract {

    interface View : MvpView {}

    interface Presenter : MvpPresenter<View> {}

}
