/*
 * Has no layout or state of its own. onCreate starts the account modification screen with the
 * Bundle read through NavigationManager.getExtra, then finishes at once.
 */
package com.elrazo.partner.view.mine.activity.userInfo.changeUsername

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elrazo.partner.utils.NavigationManager

/**
 * 修改用户名（NavigationManager.openChangeUsername）。登录账号的修改由 ModifyAccountActivity 完成，
 * 这里把收到的参数原样转过去并关闭自己。
 */
class ChangeUsernameActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationManager.openModifyAccount(this, NavigationManager.getExtra<Bundle>(this))
        finish()
    }
}
