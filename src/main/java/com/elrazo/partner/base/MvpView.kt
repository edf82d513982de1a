package com.elrazo.partner.base

/**
 * MVP 中 View 层的公共能力，由 BaseActivity / BaseFragment 实现
 */
interface MvpView {

    fun showLoading()

    fun hideLoading()

    fun showToast(msg: String?)

    fun showErrorMessage(err: String?)

    fun onEmptyData()

    fun onRetry()

    /**
     * 登录失效时的退出提示
     */
    fun showLogoutDialog(msg: String?)

    fun forceLogout(isGoToMain: Boolean)

    fun getOfficeCode(): String?

    fun getToken(): String?

    /**
     * 对请求参数签名加密，返回基础参数 + sign/enck/encd
     */
    fun addSignedParams(params: MutableMap<String, String?>): MutableMap<String, String>

    fun getBaseParams(): MutableMap<String, String>
}
