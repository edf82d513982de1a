/*
 * Presenter with no behavior beyond BasePresenter, created by RuleActivity.
 */
package com.elrazo.partner.view.score.activity.rule

import com.elrazo.partner.base.BasePresenter

class RulePresenter : BasePresenter<RuleContract.View>(), RuleContract.Presenter{}
