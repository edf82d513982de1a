/*
 * Shows the screen that confirms a changed login password. The action bar's left icon and the
 * confirm button both call onBackPressed, which closes ModifyPwdActivity and SettingActivity
 * through AppManager and then finishes this screen, so the earlier screens of the flow close along
 * with it. The screen has no presenter and makes no requests.
 */
package com.elrazo.partner.view.user.activity.modify.result

import android.view.View
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.view.mine.activity.setting.SettingActivity
import com.elrazo.partner.view.user.activity.modify.pwd.ModifyPwdActivity
import per.goweii.actionbarex.common.ActionBarCommon
import per.goweii.actionbarex.common.OnActionBarChildClickListener

class ModifyPwdResultActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {


    /**
     * Returning null gives the screen no presenter.
     */
    override fun createPresenter(): Nothing? = null

    override val layoutId: Int get() = R.layout.user_activity_modify_pwd_result

    override fun initViews() {
        super.initViews()
        setActionBarTitle("修改登录密码")

    }

    override fun initData() {
        super.initData()
        findViewById<ActionBarCommon>(R.id.mABC).setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        findViewById<TextView>(R.id.mConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * Replaces the default back handling without calling super, so the system back key also closes
     * the two earlier screens.
     */
    override fun onBackPressed() {
        AppManager.finishActivity(ModifyPwdActivity::class.java)
        AppManager.finishActivity(SettingActivity::class.java)
        finish()
    }
}
