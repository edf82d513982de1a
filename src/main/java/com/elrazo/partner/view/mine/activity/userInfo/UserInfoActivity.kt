/*
 * Shows the office's profile from one office-info reply. While no real name is on record, the
 * real-name row becomes a link to identity verification. showOfficeInfo sets realNamed, which
 * onMultiClick checks before navigating.
 */
package com.elrazo.partner.view.mine.activity.userInfo

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.StringUtils
import kotlinx.android.synthetic.main.mine_activity_user_info.*

/**
 * 个人信息：账户、邀请码、推荐人与实名信息；未实名时点实名一栏去实名认证
 */
class UserInfoActivity : BackBaseActivity<UserInfoContract.View, UserInfoPresenter>(), UserInfoContract.View {

    private var realNamed = false

    override val layoutId: Int get() = R.layout.mine_activity_user_info

    override fun createPresenter(): UserInfoPresenter? = UserInfoPresenter()

    override fun initState() {
        super.initState()
        setActionBarTitle("个人信息")
    }

    override fun initData() {
        super.initData()
        mRealNameLL.setOnClickListener(this)
        presenter?.loadOfficeInfo()
    }

    override fun showOfficeInfo(info: OfficeInfoResponse.OfficeInfo) {
        // Falls back to the office name when no master name is given.
        mName.text = info.masterName ?: info.officeName
        mPhone.text = StringUtils.maskPhone(info.mobile)
        mOfficeName.text = info.officeName
        mDevelopCode.text = info.developCode
        mFatherName.text = info.fatherName
        // A blank or null real name counts as not verified.
        realNamed = !info.realName.isNullOrBlank()
        mRealName.text = if (realNamed) "${info.realName}  ${StringUtils.maskIdCard(info.certNo)}" else "未实名，去认证"
        // The account number is masked with the same ID-card masking as the certificate number.
        mAccountNo.text = if (info.accountNo.isNullOrBlank()) "未绑定" else StringUtils.maskIdCard(info.accountNo)
    }

    override fun onMultiClick(v: View) {
        if (v.id == R.id.mRealNameLL && !realNamed) {
            // Passes CASH_COME_SOURCE as MINE_FRAGMENT for the verification screen to read.
            navigationParams?.putString("CASH_COME_SOURCE", "MINE_FRAGMENT")
            NavigationManager.openIDVerify(this, navigationParams)
        }
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }
}
