/*
 * Empty presenter for the account screen; ModifyAccountActivity returns null instead of creating
 * one.
 */
package com.elrazo.partner.view.user.activity.modify.account

import com.elrazo.partner.base.BasePresenter

class ModifyAccountPresenter  : BasePresenter<ModifyAccountContract.View>(), ModifyAccountContract.Presenter
