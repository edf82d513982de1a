/*
 * Declares the MVP contract for a screen that edits and submits bank card binding details. The
 * View exposes the form's current values through getters and receives results through show/on
 * callbacks. The Presenter exposes parameterless actions bound to that View. Because those actions
 * take no input, the data they work on has to come from the View's getters, and their outcomes
 * come back through the View's callbacks.
 */
package com.elrazo.partner.view.mine.activity.xbind.electronic

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.mine.BankResponse.BankInfo
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse.SprataModifyOfficeBindCardInfo
import com.elrazo.partner.model.data.mine.UploadPicResponse.UploadPicInfo
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface BindElectronicContract {

    /**
     * Besides its MVP view role, an implementer must also handle TakePhoto pick results and
     * permission invocation callbacks from the takephoto library.
     */
    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        /**
         * Getters report the current form input. Nullable ones may report a field as absent, while
         * non-null ones such as getCardHolder must always return a string, even an empty one.
         */
        fun getAccountNo(): String?
        fun getAccountBank(): String?
        fun getBankCode(): String?
        fun getCardHolder(): String
        fun getIdCardNo(): String?
        fun getBankBranch(): String?
        fun getProvinceCode(): String?
        fun getCityCode(): String?
        fun onOfficeBindCardDetailLoaded(detailInfo: OfficeSprataBindCardDetailInfo)
        fun onOfficeBindCardDetailUpdated(detailInfo: OfficeSprataBindCardDetailInfo)
        fun getCardType(): String
        /**
         * The result, success and failure callbacks all carry the same modify-result type.
         */
        fun showModifyBindCardResult(modifyBindCardInfo: SprataModifyOfficeBindCardInfo)
        fun showModifyBindCardSuccess(modifyBindCardInfo: SprataModifyOfficeBindCardInfo)
        fun getBankName(): String?
        fun showFrontPicUploaded(uploadPic : UploadPicInfo)
        fun getCardPicUrl(): String
        fun showBackPicUploaded(uploadPic : UploadPicInfo)
        fun showVerifyCodeSent(info : VerifyCodeInfo)
        fun getExpiryDate(): String?
        fun getSmsCode(): String?
        fun getMobile(): String
        fun getBankCardNoHint(): String?
        fun getName(): String
        fun getAddress(): String
        fun getEmail(): String?
        fun getProvince(): String?
        fun getCity(): String?
        fun getDistrict(): String
        fun getPostcode(): String?
        fun getIdCardType(): String
        fun getIssuingBank(): String?
        fun showVerifyCodeResult(verifyCodeInfo : VerifyCodeInfo)
        fun getCardExpire(): String?
        fun showModifyBindCardFailure(modifyBindCardInfo: SprataModifyOfficeBindCardInfo)
        fun getRemark(): String
        fun showBankSelected(bankInfo : BankInfo)
        fun showBankList(bankInfo : BankInfo)
        fun getReserveMobile(): String?
        fun showModifyBindCardInfo(modeifyBindCard : SprataModifyOfficeBindCardInfo)
        fun showOnlineBankcardInfo(queryOnlineOfficeBankcardInfo: QueryOnlineOfficeBankcardInfo)
        fun showOnlineBankcardDetail(queryOnlineOfficeBankcardInfo: QueryOnlineOfficeBankcardInfo)
    }

    /**
     * Every action returns Unit, so any outcome has to reach the screen through the View callbacks
     * declared above.
     */
    interface Presenter : MvpPresenter<View> {

        /**
         * 加载对公提现银行卡信息
         */
        fun loadBindCardDetail()
        /**
         * 修改对公银行卡信息提交
         */
        fun submitModifyBindCard()
        /**
         * 上传锁定邮箱公司公章证明身份图片
         */
        fun uploadFrontPic()
        /**
         * 上传营业执照副本图片
         *
         */
        fun uploadBackPic()
        /**
         * 验证银行卡信息是否符合验证通道
         */
        fun checkBankCard()
        /**
         * 对公提现银行列表
         */
        fun requestBankList()
        /**
         * 发送验证码
         */
        fun sendCode()
        /**
         * 保存对公提现账户信息
         */
        fun saveBindCard()

    }
}
