/*
 * Lets the user set, change or recover the payment password, depending on the status the server
 * reports. The status is queried on every resume, stored in payPasswdStatus and mapped to labels.
 * Both click targets read it to choose a verification code type or a toast.
 */
package com.elrazo.partner.view.mine.activity.securitySettings

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery
import com.elrazo.partner.utils.NavigationManager
import kotlinx.android.synthetic.main.mine_activity_security_settings.*

/**
 * 安全设置（设置页进入）。交易密码按状态走短信验证：未设置 codeType 13，修改 14，找回 15
 */
class SecuritySettingsActivity : BackBaseActivity<SecuritySettingsContract.View, SecuritySettingsPresenter>(),
        SecuritySettingsContract.View {

    // 查询结果回来之前为空，此时点击不做跳转
    private var payPasswdStatus: String = ""

    override val layoutId: Int get() = R.layout.mine_activity_security_settings

    override fun createPresenter(): SecuritySettingsPresenter? = SecuritySettingsPresenter()

    override fun initState() {
        super.initState()
        setActionBarTitle("安全设置")
    }

    override fun initData() {
        super.initData()
        mPayPwd.setOnClickListener(this)
        mForgetPayPwd.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // 从设置/修改页返回后刷新状态
        presenter?.queryPayPasswdStatus()
    }

    override fun onPayPasswdStatus(item: HomePayPasswdQuery.HomePayPasswdQueryItem) {
        // A missing status is stored as empty, and the click handlers then take no action.
        payPasswdStatus = item.payPasswdStatus ?: ""
        // Any status other than "1" labels the row as changing the password.
        mPayPwdTV.text = if (payPasswdStatus == "1") "设置交易密码" else "修改交易密码"
        mPayPwdStatus.text = when (payPasswdStatus) {
            "0" -> "已设置"
            "1" -> "未设置"
            "2" -> "已冻结"
            "3" -> "异常"
            else -> ""
        }
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            // An empty or unknown status matches no branch and does nothing.
            R.id.mPayPwd -> when (payPasswdStatus) {
                "0" -> openVerifyCode("14")
                "1" -> openVerifyCode("13")
                "2" -> showToast("密码冻结，请通过忘记交易密码重新设置")
                "3" -> showToast("密码异常")
            }
            // For recovery, an empty status does nothing and "1" asks the user to set a password
            // first. Every other status, including frozen, abnormal or unknown values, opens code
            // type 15.
            R.id.mForgetPayPwd -> when (payPasswdStatus) {
                "" -> {}
                "1" -> showToast("请先设置交易密码")
                else -> openVerifyCode("15")
            }
        }
    }

    private fun openVerifyCode(codeType: String) {
        navigationParams?.putString("codeType", codeType)
        // The current status travels along with the code type, so the next screen receives both.
        navigationParams?.putString("PayPasswdStatus", payPasswdStatus)
        NavigationManager.openModifyPasswordVerifyCode(this, navigationParams)
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }
}
