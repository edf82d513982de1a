/*
 * Routes a tapped push notification by its type extra, then finishes itself whether or not it
 * navigated.
 */
package com.elrazo.partner.view.push.activity.jump

import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.utils.NavigationManager

/**
 * @description 推送跳转模块
 */
class PushJumpActivity : BaseActivity<PushJumpContract.View, PushJumpPresenter>(), PushJumpContract.View {
    override val layoutId: Int
        get() = R.layout.activity_push_jump

    override fun createPresenter(): PushJumpPresenter? {
        return PushJumpPresenter()
    }

    override fun initState() {
        super.initState()

        //按消息类型跳转
        if (intent.getStringExtra("type") != null && !intent.getStringExtra("type").isNullOrEmpty()) {
            // Types 1 and 2 open the main screen, type 0 needs a non-empty payload URL, and any
            // other type navigates nowhere.
            when (intent.getStringExtra("type")) {
                "1" -> NavigationManager.openMain(this, navigationParams)
                "2" -> NavigationManager.openMain(this, navigationParams)
                "0" -> {
                    if (intent.getStringExtra("payload") != null && !intent.getStringExtra("payload").isNullOrEmpty()) {
                        val url = intent.getStringExtra("payload")
                        val msgId = intent.getStringExtra("msgId")
                        //消息已读
                        presenter?.markMessageRead(false, msgId)
                        // The token is joined with an ampersand, so it extends a query string
                        // already in the payload, and source 0 is passed to the web view.
                        navigationParams?.putString("webUrl", "$url&token=${getToken()}")
                        navigationParams?.putString("source", "0")
                        NavigationManager.openRedWebView(this, navigationParams)
                    }
                }
            }
        }

        finish()
    }
}
