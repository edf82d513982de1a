/*
 * Validates the basic-info form field by field in a fixed order and, when every check passes,
 * tells the view to move on. Only the first failing field is reported, as a toast, because each
 * branch returns at once.
 */
package com.elrazo.partner.view.report.activity.person.basic

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.utils.RegexUtil

class BasicePresenter : BasePresenter<BasiceContract.View>(), BasiceContract.Presenter {

    /**
     * 校验表单 true 校验未通过
     */
    fun validateForm(): Boolean {
        // With no attached view the form counts as passing; next then calls proceedNext through a
        // null view, so nothing happens.
        val view = getView() ?: return false
        when {
            view.name.isNullOrBlank() -> {
                view.showToast("请输入商户名称")
                return true
            }
            // Length is counted in characters after the blank check: a 4-character name fails, and
            // 5 through 30 pass.
            view.name!!.length < 5 || view.name!!.length > 30 -> {
                view.showToast("请输入5～30个字的商户名称")
                return true
            }
            // No toast is shown in this branch; the result of isPhoneEmpty alone decides whether
            // the chain stops here.
            isPhoneEmpty(view.phone) -> {
                return true
            }
            !PhoneUtils.isMobileNumber(view.phone) -> {
                view.showToast("手机号码格式错误")
                return true
            }
            view.idCardNo.isNullOrBlank() -> {
                view.showToast("请输入身份证号")
                return true
            }
            !RegexUtil.isIdCard(view.idCardNo) -> {
                view.showToast("请输入正确的身份证号!")
                return true
            }
            view.certStartDate.isNullOrBlank() -> {
                view.showToast("请选择证件的起始日期")
                return true
            }
            view.certEndDate.isNullOrBlank() -> {
                view.showToast("请选择证件截止日期")
                return true
            }
            view.businessScope.isNullOrBlank() -> {
                view.showToast("请选择营业范围")
                return true
            }
            view.businessAddress.isNullOrBlank() -> {
                view.showToast("请选择营业地址")
                return true
            }
            view.detailAddress.isNullOrBlank() -> {
                view.showToast("请输入详细地址")
                return true
            }
        }
        return false
    }


    /**
     * A failed validation does nothing more here, which leaves the user on the form.
     */
    override fun next() {
        if (validateForm()) {

        } else {
            getView()?.proceedNext()
        }
    }
}
