package com.elrazo.partner.view.home.fragment.message

import com.elrazo.partner.base.BasePresenter

/**
 * Adds nothing to BasePresenter; the message tabs create none.
 */
class MessagePresenter : BasePresenter<MessageContract.View>(), MessageContract.Presenter
