/*
 * Settlement form shared by the first and second enterprise submissions. It wires the form's
 * clicks and keeps the chosen dictionary values, region, bank and branch codes, and uploaded photo
 * paths in protected fields. Dictionary lookup, bank lookup, photo upload and confirm are left to
 * subclasses. A dictionary pick sets both the shown label and the stored value, then
 * refreshSections shows or hides the public and private parts. Region and bank choices come back
 * from other screens as event-bus events. Photos flow from PhotoPickActivity through uploadPhoto
 * to showUploadedPhoto. fillAccount copies everything into the merchant info, adding the
 * private-account fields only for non-public accounts.
 */
package com.elrazo.partner.view.report.activity.business.account

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.dialog.ChoiceDialog
import com.elrazo.partner.dialog.SearchDicDialog
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.BankBranchEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.KeyBoardUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.view.report.activity.PhotoPickActivity
import kotlinx.android.synthetic.main.report_activity_account_business.*

/**
 * 企业商户结算信息表单（首次进件与二次进件共用）：对公账户，或对私的法人/非法人结算卡
 */
abstract class AccountFormActivity<V : MvpView, P : BasePresenter<V>> : PhotoPickActivity<V, P>(), SearchDicDialog.SearchDicListener {

    /** 字典：账户类型 acc_type，是否法人结算 Y_N_HK */
    protected var dictType = ""
    // dictTitle names the current lookup in the dialog title and in the not-found message.
    protected var dictTitle = ""
    // accTypeValue and legalSettleValue hold the dictionary values that get submitted, while the
    // views show the labels.
    protected var accTypeValue = ""
    protected var legalSettleValue = ""

    // These codes come from the region event; cityCode also scopes the bank and branch pickers.
    protected var provinceCode = ""
    protected var cityCode = ""
    protected var countryCode = ""
    // The bank comes from the account lookup or the picker, and a branch can be chosen only once
    // foundBankCode is set.
    protected var foundBankCode = ""
    protected var foundBankName = ""
    protected var subBankCode = ""
    protected var subBankName = ""

    /** 照片：银行卡正面、开户许可证、非法人授权书（服务器路径） */
    protected var bankCardPhotoPath = ""
    protected var permitPhoto = ""
    protected var authPhoto = ""
    // photoType matches an upload result to its photo slot, photoKey is the server field name, and
    // photoPath is the local file last picked, null before any pick.
    protected var photoType = ""
    protected var photoKey = ""
    protected var photoPath: String? = null

    override val layoutId: Int get() = R.layout.report_activity_account_business

    // The event bus is enabled so that onEventReceived gets the region and bank events.
    override fun useEventBus(): Boolean = true

    /** 查询字典（dictType） */
    abstract fun queryDictionary()

    /** 按结算账号查询开户行：1 对公，2 法人结算，3 非法人结算 */
    abstract fun queryBank(tag: String)

    /** 上传 photoPath 的照片 */
    abstract fun uploadPhoto()

    /** 提交 */
    abstract fun confirm()

    override fun initListeners() {
        super.initListeners()
        mAccountType.setOnClickListener(this)
        mLegalSettle.setOnClickListener(this)
        mAddress.setOnClickListener(this)
        mOpen.setOnClickListener(this)
        mSubbranchBank.setOnClickListener(this)
        mStartTime.setOnClickListener(this)
        mEndTime.setOnClickListener(this)
        mBankCardLayout.setOnClickListener(this)
        mPermitLayout.setOnClickListener(this)
        mAuthLayout.setOnClickListener(this)
        mConfirm.setOnClickListener(this)
        // 输入结算账号后按账号查询开户行
        mCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The lookup starts at 16 characters and repeats on every later edit. A 19-digit
                // number therefore triggers four lookups as digits 16 to 19 are typed.
                if ((s?.length ?: 0) >= 16) {
                    // The tag follows the current labels: "对公" gives 1, private with "是" gives 2,
                    // and anything else gives 3, including no legal-settle choice yet.
                    queryBank(when {
                        isPublic() -> "1"
                        mLegalSettle.text.toString() == "是" -> "2"
                        else -> "3"
                    })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // Public is decided by the shown label, so the form counts as private until a type is chosen.
    protected fun isPublic() = mAccountType.text.toString() == "对公"

    /**
     * 按账户类型与是否法人结算切换要填写的项目
     */
    protected open fun refreshSections() {
        // Public accounts hide the legal-settle and private parts and show the permit photo.
        // Private accounts show the authorization photo only when legal settle is "否", so an empty
        // label hides it.
        mLegalSettleLL.visibility = if (isPublic()) View.GONE else View.VISIBLE
        mPrivateLL.visibility = if (isPublic()) View.GONE else View.VISIBLE
        mPermitLayout.visibility = if (isPublic()) View.VISIBLE else View.GONE
        mAuthLayout.visibility = if (!isPublic() && mLegalSettle.text.toString() == "否") View.VISIBLE else View.GONE
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAccountType -> {
                dictType = "acc_type"
                dictTitle = "账户类型"
                queryDictionary()
            }
            R.id.mLegalSettle -> {
                dictType = "Y_N_HK"
                dictTitle = "是否法人结算"
                queryDictionary()
            }
            R.id.mAddress -> {
                navigationParams?.putString("code", "-1")
                NavigationManager.openAddrArea(this, navigationParams)
            }
            R.id.mOpen -> {
                // The bank picker is scoped by the current city code, which is empty if no region
                // was picked.
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("CARD_TYPE", "1")
                NavigationManager.openBank(this, navigationParams)
            }
            R.id.mSubbranchBank -> {
                // A branch needs a bank code, which can come from the account lookup or from the
                // bank picker.
                if (foundBankCode.isEmpty()) {
                    showToast("请选择开户行")
                    return
                }
                navigationParams?.putString("code", cityCode)
                navigationParams?.putString("bank_code", foundBankCode)
                navigationParams?.putString("bank_name", foundBankName)
                NavigationManager.openBankBranch(this, navigationParams)
            }
            R.id.mStartTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                // The two dates use different pickers; each writes into the TextView that was
                // clicked.
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            R.id.mEndTime -> {
                KeyBoardUtils.hideKeyboard(v, this)
                ChoiceDialog.showDate(this, v as TextView)
            }
            R.id.mBankCardLayout -> choosePhoto("银行卡正面", "imgBankcard")
            R.id.mPermitLayout -> choosePhoto("开户许可证", "imgOpenAccPermission")
            R.id.mAuthLayout -> choosePhoto("非法人授权书", "imgNonCorporateAuthorization")
            R.id.mConfirm -> confirm()
        }
    }

    private fun choosePhoto(type: String, key: String) {
        photoType = type
        photoKey = key
        // Type and key are set before the chooser opens, so the later upload result is matched to
        // this photo slot.
        ChoiceDialog.show(this, "0", this)
    }

    override fun onPhotoTaken(path: String) {
        // The local path is kept both for the upload and for the preview after the upload
        // succeeds.
        photoPath = path
        uploadPhoto()
    }

    /**
     * 照片上传成功：按照片类型记下服务器路径，预览本地图片
     */
    protected fun showUploadedPhoto(filePath: String?) {
        val path = filePath ?: ""
        // An unmatched photoType changes nothing; the preview relies on photoPath having been set
        // by onPhotoTaken.
        when (photoType) {
            "银行卡正面" -> {
                bankCardPhotoPath = path
                FrescoUtils.loadLocalImage(photoPath!!, mBankCardSdv)
            }
            "开户许可证" -> {
                permitPhoto = path
                FrescoUtils.loadLocalImage(photoPath!!, mPermitSdv)
            }
            "非法人授权书" -> {
                authPhoto = path
                FrescoUtils.loadLocalImage(photoPath!!, mAuthSdv)
            }
        }
    }

    protected fun showDictionary(list: List<SearchDicResponse.SearchDicItemInfo>?) {
        // A null or empty list shows the not-found message, for example 未查询到账户类型.
        if (list.isNullOrEmpty()) {
            showToast("未查询到$dictTitle")
            return
        }
        SearchDicDialog.show(this, dictType, list, this, dictTitle)
    }

    override fun onDictItemSelected(type: String, itemInfo: SearchDicResponse.SearchDicItemInfo) {
        when (type) {
            "acc_type" -> {
                mAccountType.text = itemInfo.label
                accTypeValue = itemInfo.value ?: ""
            }
            "Y_N_HK" -> {
                mLegalSettle.text = itemInfo.label
                legalSettleValue = itemInfo.value ?: ""
            }
        }
        // refreshSections runs after every selection, even of an unknown type, so visibility
        // always follows the labels.
        refreshSections()
    }

    /**
     * 按账号查到开户行
     */
    protected fun showFoundBank(code: String?, name: String?) {
        foundBankCode = code ?: ""
        foundBankName = name ?: ""
        mOpen.text = foundBankName
    }

    override fun onEventReceived(event: BaseEvent) {
        // Code 1000002 carries the region; the cast assumes that events with this code are
        // AddrAreaEvent.
        if (event.code == 1000002) {
            event as AddrAreaEvent
            provinceCode = event.provinceCode
            cityCode = event.cityCode
            countryCode = event.countryCode
            // The shown address joins the province, city and district names without separators.
            mAddress.text = event.provinceName + event.cityName + event.countryName
        }
        // Code 1000003 sets bank and branch together, replacing any bank found by the account
        // lookup.
        if (event.code == 1000003) {
            event as BankBranchEvent
            foundBankCode = event.bankCode ?: ""
            foundBankName = event.bankName ?: ""
            subBankCode = event.subCode ?: ""
            subBankName = event.subName ?: ""
            mOpen.text = foundBankName
            mSubbranchBank.text = subBankName
        }
    }

    /**
     * 把结算信息补进进件资料
     */
    protected fun fillAccount(info: BusinessMerchantInfo) {
        // Public and private accounts both get the account, bank, region, bank card photo and
        // permit photo fields.
        info.accType = accTypeValue
        info.accName = mAccountName.text.toString()
        info.accNum = mCard.text.toString()
        info.bankName = foundBankName
        info.bankCode = foundBankCode
        info.bankNameBranch = subBankName
        info.bankCodeBranch = subBankCode
        info.bankProvCode = provinceCode
        info.bankCityCode = cityCode
        info.bankAreaCode = countryCode
        info.imgBankcard = bankCardPhotoPath
        info.imgOpenAccPermission = permitPhoto
        // For public accounts, the private-only fields keep whatever values info already had.
        if (!isPublic()) {
            info.isLegalSettle = legalSettleValue
            info.bankcardPhone = mPhone.text.toString()
            info.bankcardIdCardNum = mIdNo.text.toString()
            info.bankcardIdCardValidityPeroidBegin = mStartTime.text.toString()
            // 长期有效的证件以 00000000 提交
            info.bankcardIdCardValidityPeroid = if (mEndTime.text.toString() == "长期") "00000000" else mEndTime.text.toString()
            info.imgNonCorporateAuthorization = authPhoto
        }
    }
}
