/*
 * Has no layout or state of its own. onCreate starts identity verification with the Bundle read
 * through NavigationManager.getExtra, then finishes straight away.
 */
package com.elrazo.partner.view.mine.activity.verify

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elrazo.partner.utils.NavigationManager

/**
 * 认证入口（NavigationManager.openVerify）。实名认证由 IDVerifyActivity 完成，这里把收到的参数原样转过去并关闭自己。
 */
class VerifyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationManager.openIDVerify(this, NavigationManager.getExtra<Bundle>(this))
        finish()
    }
}
