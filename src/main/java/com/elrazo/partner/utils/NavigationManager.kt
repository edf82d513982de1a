/*
 * Turns a screen request into an explicit Intent launch. Each public open method pairs the
 * caller's Context and optional Bundle with one fixed target class, then delegates to
 * startWithParcelable. That helper builds the Intent, stores the Bundle under the key "extra_key"
 * only when it is non-null, and calls startActivity on that Context. openWebViewFromFragment goes
 * through fragmentStartForResultWithParcelable instead, so the launched screen can report back to
 * the calling Fragment. The receiving screen reads the same key through getExtra, so all launchers
 * and getExtra depend on that one key. The object keeps no state, so launchers can be called in
 * any order.
 */
package com.elrazo.partner.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.elrazo.partner.dialog.CustoMerchCertificatDialog
import com.elrazo.partner.view.business.activity.brand.BrandActivity
import com.elrazo.partner.view.business.activity.choiceBrand.ChoiceBrandActivity
import com.elrazo.partner.view.business.activity.choiceModel.ChoiceModelActivity
import com.elrazo.partner.view.business.activity.commodityTransfer.CommodityTransferActivity
import com.elrazo.partner.view.business.activity.entryRecord.EntryRecordActivity
import com.elrazo.partner.view.business.activity.instockQuantity.InstockQuantityActivity
import com.elrazo.partner.view.business.activity.inventory.InventoryActivity
import com.elrazo.partner.view.business.activity.machinery.MachineryActivity
import com.elrazo.partner.view.business.activity.oderDetail.OrderDetailActivity
import com.elrazo.partner.view.business.activity.outRecord.OutRecordActivity
import com.elrazo.partner.view.business.activity.seekActive.SeekActiveActivity
import com.elrazo.partner.view.business.activity.target.TargetActivity
import com.elrazo.partner.view.business.activity.tradeOrder.TradeOrderActivity
import com.elrazo.partner.view.business.activity.transfer.TransferProcessActivity
import com.elrazo.partner.view.college.activity.call.CallActivity
import com.elrazo.partner.view.college.activity.classroom.ClassRoomActivity
import com.elrazo.partner.view.college.activity.college.CollegeActivity
import com.elrazo.partner.view.college.activity.detail.classroom.ClassRoomDetailActivity
import com.elrazo.partner.view.college.activity.detail.question.QuestionDetailActivity
import com.elrazo.partner.view.college.activity.detail.schoolVideo.SchoolVideoDetailActivity
import com.elrazo.partner.view.college.activity.question.QuestionActivity
import com.elrazo.partner.view.college.activity.schoolVideo.GetSchoolVideoListActivity
import com.elrazo.partner.view.common.activity.payExplanation.PayExplanationImageActivity
import com.elrazo.partner.view.common.activity.payResult.CommonPayResultActivity
import com.elrazo.partner.view.common.activity.rise.detail.RiseDetailActivity
import com.elrazo.partner.view.common.activity.rise.detailStatus.RiseDetailStatusActivity
import com.elrazo.partner.view.detection.activity.detection.DetectionActivity
import com.elrazo.partner.view.detection.activity.order.DetectionOrderActivity
import com.elrazo.partner.view.exercise.activity.detail.ExerciseItemDetailActivity
import com.elrazo.partner.view.exercise.activity.exercise.ExerciseListActivity
import com.elrazo.partner.view.home.activity.footer.banner.BannerDetailActivity
import com.elrazo.partner.view.home.activity.header.hbgl.HbglActivity
import com.elrazo.partner.view.home.activity.header.hbxq.HbxqActivity
import com.elrazo.partner.view.home.activity.header.hdcx.HdcxActivity
import com.elrazo.partner.view.home.activity.header.hdgz.dbhd.DbhdActivity
import com.elrazo.partner.view.home.activity.header.hdgz.kthd.KthdActivity
import com.elrazo.partner.view.home.activity.header.hdjd.dbjd.DbjdActivity
import com.elrazo.partner.view.home.activity.header.hdjd.ktjd.KtjdActivity
import com.elrazo.partner.view.home.activity.header.hysj.HysjActivity
import com.elrazo.partner.view.home.activity.header.jfsc.JfscActivity
import com.elrazo.partner.view.home.activity.header.merchantList.MerchantListActivity
import com.elrazo.partner.view.home.activity.header.merchantList.slide.SlideSlipActivity
import com.elrazo.partner.view.home.activity.header.shcx.ShcxActivity
import com.elrazo.partner.view.home.activity.header.shjh.ShjhActivity
import com.elrazo.partner.view.home.activity.header.shjy.ShjyActivity
import com.elrazo.partner.view.home.activity.header.spcg.SpcgActivity
import com.elrazo.partner.view.home.activity.header.spxq.SpxqActivity
import com.elrazo.partner.view.home.activity.header.sytj.SytjActivity
import com.elrazo.partner.view.home.activity.header.syxq.dbxq.DbxqActivity
import com.elrazo.partner.view.home.activity.header.syxq.ktxq.KtxqActivity
import com.elrazo.partner.view.home.activity.header.yqhb.YqhbActivity
import com.elrazo.partner.view.home.activity.increment.spread.SpreadActivity
import com.elrazo.partner.view.home.activity.merchandise.MerchandiseActivity
import com.elrazo.partner.view.home.activity.message.StationMessageActivity
import com.elrazo.partner.view.home.activity.more.MoreMenuActivity
import com.elrazo.partner.view.home.activity.more.level.SecondaryMenuActivity
import com.elrazo.partner.view.home.activity.more.onlineApplicationCard.OnlineApplicationCardActivity
import com.elrazo.partner.view.home.activity.notice.NoticeActivity
import com.elrazo.partner.view.home.activity.notice.detail.NoticeDetailActivity
import com.elrazo.partner.view.home.activity.picture.BannerPictureActivity
import com.elrazo.partner.view.home.activity.ranking.RankingActivity
import com.elrazo.partner.view.home.activity.tellerConsole.TellerConsoleActivity
import com.elrazo.partner.view.income.activity.record.RecordDetailActivity
import com.elrazo.partner.view.main.activity.agreement.AgreementActivity
import com.elrazo.partner.view.main.activity.guide.GuideActivity
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.view.main.activity.privacy.PrivacyActivity
import com.elrazo.partner.view.main.activity.sweep.SweepActivity
import com.elrazo.partner.view.main.activity.sweep.scanresult.ScanResultActivity
import com.elrazo.partner.view.main.activity.sweep.scanresult.payResult.ScanResultCallbackActivity
import com.elrazo.partner.view.main.activity.web.WebViewActivity
import com.elrazo.partner.view.member.activity.more.MoreMemberInfoListActivity
import com.elrazo.partner.view.member.activity.myRights.MyRightsActivity
import com.elrazo.partner.view.member.activity.rights.MineRightsActivity
import com.elrazo.partner.view.merchantAccess.MerchantAccessActivity
import com.elrazo.partner.view.merchantAccess.companyBankCard.CompanyBankCardActivity
import com.elrazo.partner.view.merchantAccess.companyBusinessInfo.CompanyBusinessInfoActivity
import com.elrazo.partner.view.merchantAccess.companyUserInfo.CompanyUserInfoActivity
import com.elrazo.partner.view.merchantAccess.corporationBankCard.CorporationBankCardActivity
import com.elrazo.partner.view.merchantAccess.corporationBusinessInfo.CorporationBusinessInfoActivity
import com.elrazo.partner.view.merchantAccess.corporationUserInfo.CorporationUserInfoActivity
import com.elrazo.partner.view.merchantAccess.small.SmallAccessActivity
import com.elrazo.partner.view.merchantAccess.smallBankCard.SmallAccesssBankCardActivity
import com.elrazo.partner.view.merchantAccess.smallBusinessInfo.SmallBusinessInfoActivity
import com.elrazo.partner.view.merchantAccess.smallUserInfo.SmallUserInfoAccessActivity
import com.elrazo.partner.view.mine.activity.area.AddrAreaActivity
import com.elrazo.partner.view.mine.activity.bank.BankActivity
import com.elrazo.partner.view.mine.activity.bank.branch.BankBranchActivity
import com.elrazo.partner.view.mine.activity.bind.card.BindCardActivity
import com.elrazo.partner.view.mine.activity.bind.changeCard.ChangeCardActivity
import com.elrazo.partner.view.mine.activity.bind.idVerify.IDVerifyActivity
import com.elrazo.partner.view.mine.activity.bind.idVerifyMyInfo.IDVerifyMyInfoActivity
import com.elrazo.partner.view.mine.activity.bind.modify.ModifyCardActivity
import com.elrazo.partner.view.mine.activity.bind.reattach.ReattachCardActivity
import com.elrazo.partner.view.mine.activity.bind.result.BindYhcResultActivity
import com.elrazo.partner.view.mine.activity.bind.showInfo.ShowInfoActivity
import com.elrazo.partner.view.mine.activity.bind.uploadQualification.UploadQualificationActivity
import com.elrazo.partner.view.mine.activity.bind.yhc.BindYhcActivity
import com.elrazo.partner.view.mine.activity.bind.zfb.BindZfbActivity
import com.elrazo.partner.view.mine.activity.cash.CashActivity
import com.elrazo.partner.view.mine.activity.cashRecords.CashRecordsActivity
import com.elrazo.partner.view.mine.activity.draw.DrawActivity
import com.elrazo.partner.view.mine.activity.draw.apply.DrawApplyActivity
import com.elrazo.partner.view.mine.activity.drawAccount.DrawAccountActivity
import com.elrazo.partner.view.mine.activity.drawRecords.DrawRecordsActivity
import com.elrazo.partner.view.mine.activity.earnDetail.EarnDetailActivity
import com.elrazo.partner.view.mine.activity.html.LocalHtmlActivity
import com.elrazo.partner.view.mine.activity.integral.IntegralActivity
import com.elrazo.partner.view.mine.activity.modifyPasswordVerifyCode.ModifyPasswordVerifyCodeActivity
import com.elrazo.partner.view.mine.activity.myReferences.MyReferencesActivity
import com.elrazo.partner.view.mine.activity.pay.detail.PayManageDetailActivity
import com.elrazo.partner.view.mine.activity.pay.manage.PayManageActivity
import com.elrazo.partner.view.mine.activity.pay.order.PayOrderActivity
import com.elrazo.partner.view.mine.activity.pay.order.details.PayOrderDetailsActivity
import com.elrazo.partner.view.mine.activity.payPasswordModify.PayPasswordModifyActivity
import com.elrazo.partner.view.mine.activity.payPasswordSetting.PayPasswordSettingActivity
import com.elrazo.partner.view.mine.activity.personInfo.PersonInfoActivity
import com.elrazo.partner.view.mine.activity.record.RecordActivity
import com.elrazo.partner.view.mine.activity.revenue.RevenueActivity
import com.elrazo.partner.view.mine.activity.securitySettings.SecuritySettingsActivity
import com.elrazo.partner.view.mine.activity.setting.SettingActivity
import com.elrazo.partner.view.mine.activity.userInfo.UserInfoActivity
import com.elrazo.partner.view.mine.activity.userInfo.changeUsername.ChangeUsernameActivity
import com.elrazo.partner.view.mine.activity.verify.VerifyActivity
import com.elrazo.partner.view.mine.activity.xbind.electronic.BindElectronicActivity
import com.elrazo.partner.view.mine.activity.xbind.modify.XModifyCardActivity
import com.elrazo.partner.view.newUserVerify.userBankCard.UserBankCardActivity
import com.elrazo.partner.view.newUserVerify.userverify.UserVerifyActivity
import com.elrazo.partner.view.order.activity.address.AddressActivity
import com.elrazo.partner.view.order.activity.addressList.AddressListActivity
import com.elrazo.partner.view.order.activity.modifyAddress.ModifyAddressActivity
import com.elrazo.partner.view.order.activity.order.OrderActivity
import com.elrazo.partner.view.order.activity.payResult.PayResultActivity
import com.elrazo.partner.view.payment.activity.aggregate.AggregateActivity
import com.elrazo.partner.view.payment.activity.aggregate.pos.MobilePosActivity
import com.elrazo.partner.view.payment.activity.aggregate.pos.detail.MobilePosOderDetailActivity
import com.elrazo.partner.view.payment.activity.aggregate.pos.result.MobilePosResultActivity
import com.elrazo.partner.view.payment.activity.alipay.AliPayActivity
import com.elrazo.partner.view.payment.activity.card.add.AddCardBagActivity
import com.elrazo.partner.view.payment.activity.card.bag.CardBagActivity
import com.elrazo.partner.view.payment.activity.card.bag.bagSort.CardBagSortActivity
import com.elrazo.partner.view.payment.activity.card.result.AddCardBagResultActivity
import com.elrazo.partner.view.payment.activity.collect.CollectActivity
import com.elrazo.partner.view.payment.activity.collect.record.CollectRecordActivity
import com.elrazo.partner.view.payment.activity.collect.set.CollectSetAmountActivity
import com.elrazo.partner.view.payment.activity.face.FacePayActivity
import com.elrazo.partner.view.payment.activity.fast.FastPayActivity
import com.elrazo.partner.view.payment.activity.loadingHtml.LoadingHtmlActivity
import com.elrazo.partner.view.payment.activity.payment.PaymentActivity
import com.elrazo.partner.view.payment.activity.paymentWebView.PaymentWebViewActivity
import com.elrazo.partner.view.payment.activity.result.PaymentResultActivity
import com.elrazo.partner.view.pos.activity.bindResult.BindResultActivity
import com.elrazo.partner.view.pos.activity.collect.PosCollectActivity
import com.elrazo.partner.view.pos.activity.detail.PosDetailActivity
import com.elrazo.partner.view.pos.activity.inventoryManage.PosInventoryManageActivity
import com.elrazo.partner.view.pos.activity.merchantList.HKMerchantListActivity
import com.elrazo.partner.view.pos.activity.newterminalBind.NewTerminalBindingActivity
import com.elrazo.partner.view.pos.activity.order.PosOrderActivity
import com.elrazo.partner.view.pos.activity.special.PosSpecialAreaActivity
import com.elrazo.partner.view.pos.activity.special.more.PosSpecialAreaMoreMenuActivity
import com.elrazo.partner.view.pos.activity.terminallist.TerMinalListActivity
import com.elrazo.partner.view.quick.activity.card.add.QuickAddCardActivity
import com.elrazo.partner.view.quick.activity.card.bind.QuickBindCardActivity
import com.elrazo.partner.view.quick.activity.collect.QuickPayActivity
import com.elrazo.partner.view.quick.activity.complemental.ComplementalActivity
import com.elrazo.partner.view.quick.activity.detail.QuickDetailActivity
import com.elrazo.partner.view.quick.activity.open.OpenQuickActivity
import com.elrazo.partner.view.quick.activity.personal.QuickPersonalActivity
import com.elrazo.partner.view.quick.activity.result.QuickBindCardResultActivity
import com.elrazo.partner.view.redweb.activity.RedWebViewActivity
import com.elrazo.partner.view.report.activity.area.ReportAreaActivity
import com.elrazo.partner.view.report.activity.bank.ReportBankActivity
import com.elrazo.partner.view.report.activity.bank.branch.ReportBankBranchActivity
import com.elrazo.partner.view.report.activity.business.account.AccountBusinessActivity
import com.elrazo.partner.view.report.activity.business.basic.BasiceBusinessActivity
import com.elrazo.partner.view.report.activity.business.product.ProductBusinessActivity
import com.elrazo.partner.view.report.activity.businessSecond.account.AccountBusinessSecondActivity
import com.elrazo.partner.view.report.activity.businessSecond.basic.BasiceBusinessSecondActivity
import com.elrazo.partner.view.report.activity.businessSecond.product.ProductBusinessSecondActivity
import com.elrazo.partner.view.report.activity.industry.IndustryActivity
import com.elrazo.partner.view.report.activity.industry.second.IndustrySecondActivity
import com.elrazo.partner.view.report.activity.person.account.AccountActivity
import com.elrazo.partner.view.report.activity.person.basic.BasiceActivity
import com.elrazo.partner.view.report.activity.person.product.ProductActivity
import com.elrazo.partner.view.report.activity.rate.RateActivity
import com.elrazo.partner.view.report.activity.report.ReportActivity
import com.elrazo.partner.view.report.activity.result.MerchantInNetResultActivity
import com.elrazo.partner.view.report.activity.terminalBind.TerminalBindingActivity
import com.elrazo.partner.view.report.activity.terminalBindList.MyTerminalListActivity
import com.elrazo.partner.view.report.activity.terminalBindList.bindTerminal.TerminalBindNewActivity
import com.elrazo.partner.view.report.activity.terminalBindList.terminalTransItemDetail.TerminalTransItemDetailActivity
import com.elrazo.partner.view.report.activity.terminalBindList.transactionDetail.TerminalTransactionDetailActivity
import com.elrazo.partner.view.score.activity.cashier.CashierDeskActivity
import com.elrazo.partner.view.score.activity.detail.ProductsDetailActivity
import com.elrazo.partner.view.score.activity.mineScore.MineScoreActivity
import com.elrazo.partner.view.score.activity.order.ScoreOrderActivity
import com.elrazo.partner.view.score.activity.record.ExchangeRecordActivity
import com.elrazo.partner.view.score.activity.result.ExchangeResultActivity
import com.elrazo.partner.view.score.activity.rule.RuleActivity
import com.elrazo.partner.view.score.activity.score.ScoreActivity
import com.elrazo.partner.view.serviceProvider.ServiceProviderMainActivity
import com.elrazo.partner.view.share.copywriting.ShareCopywritingActivity
import com.elrazo.partner.view.share.material.MaterialActivity
import com.elrazo.partner.view.share.share.MaterialShareActivity
import com.elrazo.partner.view.sms.activity.SmsCodeActivity
import com.elrazo.partner.view.user.activity.choice.ChoiceLoginActivity
import com.elrazo.partner.view.user.activity.columnsOEM.ColumnsOemActivity
import com.elrazo.partner.view.user.activity.confirmLogin.ConfirmLoginActivity
import com.elrazo.partner.view.user.activity.login.loginID.LoginIdActivity
import com.elrazo.partner.view.user.activity.login.loginPhone.LoginPhoneActivity
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import com.elrazo.partner.view.user.activity.modify.account.ModifyAccountActivity
import com.elrazo.partner.view.user.activity.modify.pwd.ModifyPwdActivity
import com.elrazo.partner.view.user.activity.modify.result.ModifyPwdResultActivity
import com.elrazo.partner.view.user.activity.pwd.ForgetPwdActivity
import com.elrazo.partner.presentation.screen.register.RegisterActivity
import com.elrazo.partner.view.voucher.activity.RedEnvelopesActivity
import com.elrazo.partner.view.voucher.activity.detail.RedEnvelopesDetailActivity

import java.io.Serializable

/**
 * Declared as an object with no fields, so every launcher is a function of its arguments alone and
 * callers need no setup or instance before calling any open method.
 */
object NavigationManager {
    /**
     * Bundle implements Parcelable, so the caller's Bundle travels under "extra_key" and
     * MainActivity gets it back as a Bundle through getExtra. It gets null when the caller passed
     * null.
     */
    fun openMain(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MainActivity::class.java,bundle)
    }

    /**
     * SecondaryMenuActivity comes from the more.level package, below the more package of
     * MoreMenuActivity, which openMore starts. They are two distinct classes, so the launcher is
     * picked by target class and not by what the Bundle holds.
     */
    fun openSecondaryMenu(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SecondaryMenuActivity::class.java,bundle)
    }
    /**
     * No Intent flags are added here. Back-stack handling is therefore left to the target's
     * declared launch mode, and this call never finishes the caller, so it stays below
     * GuideActivity.
     */
    fun openGuide(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, GuideActivity::class.java,bundle)
    }

    /**
     * Worked case: openRanking(activity, null) builds an Intent with no extras at all.
     * RankingActivity's getExtra<Bundle> then returns null rather than an empty Bundle, and the
     * screen has to cope with that.
     */
    fun openRanking(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RankingActivity::class.java,bundle)
    }

    /**
     * The launch uses startActivity with no request code. Whatever SweepActivity does, nothing
     * comes back to the caller's onActivityResult from this launch.
     */
    fun openSweep(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SweepActivity::class.java,bundle)
    }

    /**
     * This object adds no extras of its own. ScanResultActivity sees only what the caller put into
     * the Bundle.
     */
    fun openScanResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ScanResultActivity::class.java,bundle)
    }

    /**
     * ScanResultCallbackActivity comes from sweep.scanresult.payResult. It is a different class
     * from PayResultActivity (openPayResult), CommonPayResultActivity (openCommonPayResult) and
     * PaymentResultActivity (openPaymentResult).
     */
    fun openScanResultCallback(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ScanResultCallbackActivity::class.java,bundle)
    }

    /**
     * A non-null Bundle is attached as one Parcelable value and is marshalled with the Intent when
     * it crosses to the system. Very large contents can fail the launch with
     * TransactionTooLargeException.
     */
    fun openFacePay(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, FacePayActivity::class.java,bundle)
    }

    /**
     * LocalHtmlActivity (mine.activity.html) is its own class. It is separate from
     * WebViewActivity, LoadingHtmlActivity, PaymentWebViewActivity and RedWebViewActivity, which
     * have their own launchers.
     */
    fun openLocalHtml(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, LocalHtmlActivity::class.java,bundle)
    }

    /**
     * flag is the request code handed to Fragment.startActivityForResult and is never applied as
     * Intent flags. When WebViewActivity finishes with a result, this fragment's onActivityResult
     * receives it under the same code. The fragment has to be attached to its host at call time,
     * since Fragment.startActivityForResult throws otherwise.
     */
    fun openWebViewFromFragment(fragment:Fragment,flag:Int,bundle: Bundle?) {
        fragmentStartForResultWithParcelable(fragment, WebViewActivity::class.java,flag,bundle)
    }
    /**
     * Same target as openWebViewFromFragment, but launched with startActivity. A result set by
     * WebViewActivity is therefore not delivered to this caller.
     */
    fun openWebView(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, WebViewActivity::class.java,bundle)
    }

    /**
     * RedWebViewActivity is imported from the redweb package and is a different class from
     * WebViewActivity. The same Bundle does not make the two launchers interchangeable.
     */
    fun openRedWebView(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RedWebViewActivity::class.java,bundle)
    }

    /**
     * Targets OpenQuickActivity in quick.activity.open. The quick package's other screens are
     * reached through openQuickPay, openQuickAddCard, openQuickBindCard, openQuickBindCardResult,
     * openQuickDetail, openQuickPersonal and openComplemental.
     */
    fun openOpenQuick(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, OpenQuickActivity::class.java,bundle)
    }

    /**
     * QuickPayActivity is imported from quick.activity.collect. It is therefore not
     * FastPayActivity (next launcher) or PaymentActivity, both of which come from the payment
     * package.
     */
    fun openQuickPay(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, QuickPayActivity::class.java,bundle)
    }

    fun openFastPay(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, FastPayActivity::class.java,bundle)
    }

    /**
     * RecordDetailActivity comes from the income package. It has no class relation to
     * RecordActivity, which openRecord starts from mine.activity.record.
     */
    fun openRecordDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RecordDetailActivity::class.java,bundle)
    }

    /**
     * IDVerifyActivity and IDVerifyMyInfoActivity (next launcher) are distinct classes in
     * mine.activity.bind. Neither launcher adds anything beyond the caller's Bundle.
     */
    fun openIDVerify(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, IDVerifyActivity::class.java,bundle)
    }

    fun openIDVerifyMyInfo(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, IDVerifyMyInfoActivity::class.java,bundle)
    }

    /**
     * ShowInfoActivity belongs to the same bind package as the ID screens above and receives the
     * Bundle exactly as given.
     */
    fun openShowInfo(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ShowInfoActivity::class.java,bundle)
    }

    /**
     * BindYhcResultActivity is opened separately by openBindYhcResult. Neither launcher returns a
     * result, so any data moving between the two screens through this object travels forward in a
     * Bundle.
     */
    fun openBindYhc(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BindYhcActivity::class.java,bundle)
    }
    fun openOnlineApplicationCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, OnlineApplicationCardActivity::class.java,bundle)
    }

    /**
     * ReattachCardActivity is one of several card classes in mine.activity.bind. The others are
     * started by openBindCard, openChangeCard and openModifyCard, and by openXModifyCard from the
     * xbind package.
     */
    fun openReattachCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ReattachCardActivity::class.java,bundle)
    }

    /**
     * AggregateActivity's package also holds the pos screens started by openMobilePos,
     * openMobilePosOderDetail and openMobilePosResult. Each is a separate launch with its own
     * Bundle.
     */
    fun openAggregate(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AggregateActivity::class.java,bundle)
    }

    fun openMobilePos(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MobilePosActivity::class.java,bundle)
    }

    /**
     * The launcher's spelling follows the target class MobilePosOderDetailActivity.
     * openOderDetail, by contrast, starts OrderDetailActivity.
     */
    fun openMobilePosOderDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MobilePosOderDetailActivity::class.java,bundle)
    }

    fun openMobilePosResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MobilePosResultActivity::class.java,bundle)
    }

    /**
     * AddCardBagActivity, CardBagActivity, CardBagSortActivity and AddCardBagResultActivity all
     * come from payment.activity.card. Launchers never chain, so showing the result screen takes a
     * separate call to openAddCardBagResult.
     */
    fun openAddCardBag(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AddCardBagActivity::class.java,bundle)
    }

    fun openCardBag(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CardBagActivity::class.java,bundle)
    }

    fun openCardBagSort(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CardBagSortActivity::class.java,bundle)
    }

    fun openAddCardBagResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AddCardBagResultActivity::class.java,bundle)
    }

    fun openPayment(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PaymentActivity::class.java,bundle)
    }

    /**
     * PaymentResultActivity (payment.activity.result) is not the same class as PayResultActivity
     * in order or CommonPayResultActivity in common.
     */
    fun openPaymentResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PaymentResultActivity::class.java,bundle)
    }

    fun openComplemental(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ComplementalActivity::class.java,bundle)
    }

    /**
     * LoadingHtmlActivity and PaymentWebViewActivity (next launcher) both come from the payment
     * package. Each loads nothing from this object except the caller's Bundle.
     */
    fun openLoadingHtml(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, LoadingHtmlActivity::class.java,bundle)
    }
    fun openPaymentWebView(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PaymentWebViewActivity::class.java,bundle)
    }
    /**
     * openYqhb, openHbgl, openHbxq and the later header launchers (openHdcx, openKthd through
     * openSpxq, openHysj, openSytj, openShjy, openSpcg) target classes under home.activity.header.
     * Each launcher name repeats its class name without the Activity suffix.
     */
    fun openYqhb(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, YqhbActivity::class.java,bundle)
    }
    fun openHbgl(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, HbglActivity::class.java,bundle)
    }
    fun openHbxq(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, HbxqActivity::class.java,bundle)
    }
    /**
     * ChangeUsernameActivity sits under mine.activity.userInfo, whose own UserInfoActivity is
     * opened by openUserInfo.
     */
    fun openChangeUsername(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ChangeUsernameActivity::class.java,bundle)
    }
    /**
     * PersonInfoActivity is a separate class from UserInfoActivity, though both come from
     * mine.activity.
     */
    fun openPersonInfo(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PersonInfoActivity::class.java,bundle)
    }
    /**
     * BindZfbActivity (mine.activity.bind.zfb) is not AliPayActivity, which openAliPay starts from
     * payment.activity.alipay.
     */
    fun openBindZfb(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BindZfbActivity::class.java,bundle)
    }
    /**
     * RevenueActivity, CashActivity, ChangeCardActivity, CashRecordsActivity and
     * EarnDetailActivity below all come from mine.activity subpackages. Each launcher opens only
     * its own class.
     */
    fun openRevenue(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RevenueActivity::class.java,bundle)
    }
    fun openCash(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CashActivity::class.java,bundle)
    }

    fun openChangeCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ChangeCardActivity::class.java,bundle)
    }

    fun openCashRecords(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CashRecordsActivity::class.java,bundle)
    }
    fun openEarnDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, EarnDetailActivity::class.java,bundle)
    }
    /**
     * TargetActivity is imported from business.activity.target, alongside the brand, model,
     * inventory and transfer screens launched further down.
     */
    fun openTarget(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, TargetActivity::class.java,bundle)
    }
    /**
     * openAccount, openProduct and openBasice start the report.activity.person screens.
     * openAccountBusiness, openProductBusiness and openBasiceBusiness, plus their Second variants,
     * start six other classes, so the method name alone decides which form opens.
     */
    fun openAccount(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AccountActivity::class.java,bundle)
    }
    fun openProduct(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ProductActivity::class.java,bundle)
    }
    fun openBasice(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BasiceActivity::class.java,bundle)
    }

    /**
     * IndustryActivity and IndustrySecondActivity (openIndustrySecond) come from
     * report.activity.industry and its second subpackage.
     */
    fun openIndustry(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, IndustryActivity::class.java,bundle)
    }

    /**
     * RateActivity is also imported from the report package, like the person and industry screens
     * above.
     */
    fun openRate(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RateActivity::class.java,bundle)
    }

    /**
     * BrandActivity, ChoiceBrandActivity and ChoiceModelActivity come from business.activity.
     */
    fun openBrand(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BrandActivity::class.java,bundle)
    }

    /**
     * No request code is sent, so the caller's onActivityResult is never invoked for this launch,
     * whatever ChoiceBrandActivity sets as its result.
     */
    fun openChoiceBrand(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ChoiceBrandActivity::class.java,bundle)
    }

    fun openChoiceModel(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ChoiceModelActivity::class.java,bundle)
    }


    /**
     * BankBranchActivity (mine.activity.bank.branch) differs from ReportBankBranchActivity, which
     * openReportBankBranch starts from the report package.
     */
    fun openBankBranch(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BankBranchActivity::class.java,bundle)
    }


    /**
     * AddrAreaActivity (mine.activity.area) differs from ReportAreaActivity, started by
     * openReportArea.
     */
    fun openAddrArea(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AddrAreaActivity::class.java,bundle)
    }


    /**
     * StationMessageActivity comes from home.activity.message. NoticeActivity and
     * NoticeDetailActivity are separate classes with their own launchers near the end.
     */
    fun openStationMessage(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, StationMessageActivity::class.java,bundle)
    }


    fun openIndustrySecond(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, IndustrySecondActivity::class.java,bundle)
    }

    /**
     * BindCardActivity is imported from mine.activity.bind.card. It is not QuickBindCardActivity
     * (openQuickBindCard) from the quick package.
     */
    fun openBindCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BindCardActivity::class.java,bundle)
    }

    /**
     * One SmsCodeActivity class serves every caller, so anything that differs per caller has to be
     * carried in the Bundle.
     */
    fun openSmsCode(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SmsCodeActivity::class.java,bundle)
    }

    /**
     * BankActivity (mine.activity.bank) differs from ReportBankActivity, which openReportBank
     * starts.
     */
    fun openBank(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BankActivity::class.java,bundle)
    }

    /**
     * RegisterActivity is imported from presentation.screen rather than a view package, but it is
     * launched exactly like the rest.
     */
    fun openRegister(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RegisterActivity::class.java,bundle)
    }

    /**
     * No flags such as clear-task are set, so after any of the login launchers the calling screen
     * is still on the back stack below the login screen.
     */
    fun openLoginPwd(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, LoginPwdActivity::class.java,bundle)
    }

    fun openLoginPhone(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, LoginPhoneActivity::class.java,bundle)
    }
    /**
     * ChoiceLoginActivity, LoginIdActivity and ConfirmLoginActivity come from user.activity.
     * LoginPwdActivity and LoginPhoneActivity sit under its login subpackage.
     */
    fun openChoiceLogin(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ChoiceLoginActivity::class.java,bundle)
    }

    fun openLoginId(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, LoginIdActivity::class.java,bundle)
    }

    fun openConfirmLogin(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ConfirmLoginActivity::class.java,bundle)
    }


    /**
     * The Class<out Activity> parameter only compiles if CustoMerchCertificatDialog extends
     * Activity. Although it is imported from the dialog package, it is started as an Activity
     * through the same Bundle path.
     */
    fun openCustoMerchCertificat(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CustoMerchCertificatDialog::class.java,bundle)
    }


    /**
     * ModifyPwdActivity, ModifyAccountActivity and ModifyPwdResultActivity come from
     * user.activity.modify. ModifyPasswordVerifyCodeActivity and the pay-password screens come
     * from mine.activity, and ForgetPwdActivity from user.activity.pwd.
     */
    fun openModifyPwd(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ModifyPwdActivity::class.java,bundle)
    }

    fun openModifyAccount(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ModifyAccountActivity::class.java,bundle)
    }

    fun openModifyPwdResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ModifyPwdResultActivity::class.java,bundle)
    }

    fun openModifyPasswordVerifyCode(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ModifyPasswordVerifyCodeActivity::class.java,bundle)
    }

    fun openForgetPwd(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ForgetPwdActivity::class.java,bundle)
    }



    /**
     * AgreementActivity and PrivacyActivity (next launcher) come from main.activity and receive
     * only the caller's Bundle.
     */
    fun openAgreement(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AgreementActivity::class.java,bundle)
    }

    fun openPrivacy(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PrivacyActivity::class.java,bundle)
    }

    /**
     * XModifyCardActivity (mine.activity.xbind.modify) is a distinct class from
     * ModifyCardActivity, which openModifyCard starts.
     */
    fun openXModifyCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, XModifyCardActivity::class.java,bundle)
    }

    fun openBindYhcResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BindYhcResultActivity::class.java,bundle)
    }

    /**
     * BindResultActivity is imported from pos.activity.bindResult. It is not BindYhcResultActivity
     * or QuickBindCardResultActivity.
     */
    fun openBindResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BindResultActivity::class.java,bundle)
    }

    fun openModifyCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ModifyCardActivity::class.java,bundle)
    }

    /**
     * VerifyActivity (mine.activity.verify) differs from UserVerifyActivity (openUserVerify) and
     * IDVerifyActivity (openIDVerify).
     */
    fun openVerify(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, VerifyActivity::class.java,bundle)
    }

    fun openAliPay(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AliPayActivity::class.java,bundle)
    }

    /**
     * MineRightsActivity (member.activity.rights) and MyRightsActivity (member.activity.myRights,
     * opened by openMyRights) are two classes. Their near-identical launcher names are easy to
     * swap.
     */
    fun openMineRights(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MineRightsActivity::class.java,bundle)
    }

    /**
     * DrawActivity, DrawApplyActivity (draw.apply), DrawAccountActivity and DrawRecordsActivity
     * are four classes under mine.activity, each with its own launcher.
     */
    fun openDraw(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, DrawActivity::class.java,bundle)
    }

    fun openDrawApply(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, DrawApplyActivity::class.java,bundle)
    }

    /**
     * AddressActivity, AddressListActivity (openAddressList) and ModifyAddressActivity
     * (openModifyAddress) are separate classes in order.activity.
     */
    fun openAddress(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AddressActivity::class.java,bundle)
    }

    /**
     * BindElectronicActivity comes from mine.activity.xbind.electronic, the same xbind package as
     * XModifyCardActivity.
     */
    fun openBindElectronic(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BindElectronicActivity::class.java,bundle)
    }

    /**
     * The launcher is named openMore, but its target is MoreMenuActivity.
     */
    fun openMore(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MoreMenuActivity::class.java,bundle)
    }
    fun openUserInfo(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, UserInfoActivity::class.java,bundle)
    }
    /**
     * OrderActivity (order.activity.order) is separate from PosOrderActivity, ScoreOrderActivity
     * and TradeOrderActivity, which have their own launchers.
     */
    fun openOrder(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, OrderActivity::class.java,bundle)
    }
    fun openMyRights(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MyRightsActivity::class.java,bundle)
    }

    /**
     * JfscActivity (home header), IntegralActivity (mine), ScoreActivity and MineScoreActivity
     * (score package) are four different targets.
     */
    fun openJfsc(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, JfscActivity::class.java,bundle)
    }

    fun openIntegral(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, IntegralActivity::class.java,bundle)
    }

    fun openRecord(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RecordActivity::class.java,bundle)
    }

    /**
     * SpreadActivity is imported from home.activity.increment.spread.
     */
    fun openSpread(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SpreadActivity::class.java,bundle)
    }

    /**
     * RedEnvelopesActivity and RedEnvelopesDetailActivity (next launcher) come from the voucher
     * package. The detail screen gets only what the caller puts in its own Bundle.
     */
    fun openRedEnvelopes(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RedEnvelopesActivity::class.java,bundle)
    }

    fun openRedEnvelopesDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RedEnvelopesDetailActivity::class.java,bundle)
    }

    fun openDrawAccount(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, DrawAccountActivity::class.java,bundle)
    }

    fun openHdcx(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, HdcxActivity::class.java,bundle)
    }

    /**
     * Kt and Db pairs appear in three header packages: hdgz (openKthd, openDbhd), hdjd (openKtjd,
     * openDbjd) and syxq (openKtxq, openDbxq). Each launcher of a pair starts its own class.
     */
    fun openKthd(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, KthdActivity::class.java,bundle)
    }

    fun openDbhd(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, DbhdActivity::class.java,bundle)
    }
    fun openKtjd(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, KtjdActivity::class.java,bundle)
    }
    fun openDbjd(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, DbjdActivity::class.java,bundle)
    }

    /**
     * ShjhActivity and ShcxActivity (next launcher) are two header classes. ShjyActivity is yet
     * another, launched by openShjy.
     */
    fun openShjh(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ShjhActivity::class.java,bundle)
    }

    fun openShcx(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ShcxActivity::class.java,bundle)
    }

    fun openKtxq(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, KtxqActivity::class.java,bundle)
    }

    fun openDbxq(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, DbxqActivity::class.java,bundle)
    }

    fun openSpxq(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SpxqActivity::class.java,bundle)
    }

    /**
     * SettingActivity and SecuritySettingsActivity (openSecuritySettings) are separate classes in
     * mine.activity.
     */
    fun openSetting(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SettingActivity::class.java,bundle)
    }

    /**
     * UserBankCardActivity and UserVerifyActivity (next launcher) come from the newUserVerify
     * package. They are not the mine bind or verify screens.
     */
    fun openUserBankCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, UserBankCardActivity::class.java,bundle)
    }

    fun openUserVerify(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, UserVerifyActivity::class.java,bundle)
    }

    /**
     * CashierDeskActivity is imported from score.activity.cashier.
     */
    fun openCashierDesk(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CashierDeskActivity::class.java,bundle)
    }

    /**
     * PosDetailActivity comes from pos.activity.detail.
     */
    fun openPosDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PosDetailActivity::class.java,bundle)
    }

    fun openUploadQualification(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, UploadQualificationActivity::class.java,bundle)
    }

    fun openDrawRecords(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, DrawRecordsActivity::class.java,bundle)
    }

    /**
     * InventoryActivity (business) is a different class from PosInventoryManageActivity, which
     * openPosInventoryManage starts.
     */
    fun openInventory(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, InventoryActivity::class.java,bundle)
    }

    /**
     * ExchangeResultActivity and ExchangeRecordActivity (next launcher) come from the score
     * package.
     */
    fun openExchangeResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ExchangeResultActivity::class.java,bundle)
    }

    fun openExchangeRecord(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ExchangeRecordActivity::class.java,bundle)
    }

    fun openPayPasswordModify(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PayPasswordModifyActivity::class.java,bundle)
    }

    fun openSecuritySettings(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SecuritySettingsActivity::class.java,bundle)
    }

    /**
     * PayPasswordSettingActivity and PayPasswordModifyActivity are two classes, started by
     * openPayPasswordSetting and openPayPasswordModify respectively.
     */
    fun openPayPasswordSetting(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PayPasswordSettingActivity::class.java,bundle)
    }

    fun openRule(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RuleActivity::class.java,bundle)
    }

    fun openPayExplanationImage(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PayExplanationImageActivity::class.java,bundle)
    }

    /**
     * SlideSlipActivity is imported from home.activity.header.merchantList.slide, under the
     * package of MerchantListActivity.
     */
    fun openSlideSlip(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SlideSlipActivity::class.java,bundle)
    }

    /**
     * The Corporation and Company launchers each come in UserInfo, BankCard and BusinessInfo
     * forms. The Small launchers form a third set, and openMerchantAccess starts the class in
     * their shared parent package.
     */
    fun openCorporationUserInfo(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CorporationUserInfoActivity::class.java,bundle)
    }

    fun openCompanyUserInfo(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CompanyUserInfoActivity::class.java,bundle)
    }

    fun openCorporationBankCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CorporationBankCardActivity::class.java,bundle)
    }

    fun openCompanyBankCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CompanyBankCardActivity::class.java,bundle)
    }

    fun openCorporationBusinessInfo(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CorporationBusinessInfoActivity::class.java,bundle)
    }

    fun openCompanyBusinessInfo(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CompanyBusinessInfoActivity::class.java,bundle)
    }

    fun openMerchantAccess(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MerchantAccessActivity::class.java,bundle)
    }

    fun openSmallAccess(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SmallAccessActivity::class.java,bundle)
    }

    /**
     * The spelling matches the imported class SmallAccesssBankCardActivity exactly.
     */
    fun openSmallAccesssBankCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SmallAccesssBankCardActivity::class.java,bundle)
    }

    fun openSmallUserInfoAccess(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SmallUserInfoAccessActivity::class.java,bundle)
    }

    fun openSmallBusinessInfo(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SmallBusinessInfoActivity::class.java,bundle)
    }


    /**
     * TerMinalListActivity (pos.activity.terminallist) differs from MyTerminalListActivity
     * (openMyTerminalList, report package). Likewise openTerminalBinding, openTerminalBindNew and
     * openNewTerminalBinding start three different classes.
     */
    fun openTerMinalList(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, TerMinalListActivity::class.java,bundle)
    }

    fun openTerminalBinding(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, TerminalBindingActivity::class.java,bundle)
    }

    fun openHysj(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, HysjActivity::class.java,bundle)
    }

    fun openMachinery(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MachineryActivity::class.java,bundle)
    }

    fun openSytj(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SytjActivity::class.java,bundle)
    }

    fun openShjy(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ShjyActivity::class.java,bundle)
    }


    fun openSpcg(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SpcgActivity::class.java,bundle)
    }

    /**
     * TellerConsoleActivity comes from home.activity.tellerConsole.
     */
    fun openTellerConsole(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, TellerConsoleActivity::class.java,bundle)
    }

    /**
     * ColumnsOemActivity is imported from user.activity.columnsOEM.
     */
    fun openColumnsOem(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ColumnsOemActivity::class.java,bundle)
    }

    /**
     * SeekActiveActivity comes from business.activity.seekActive.
     */
    fun openSeekActive(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SeekActiveActivity::class.java,bundle)
    }

    /**
     * CallActivity, QuestionActivity and QuestionDetailActivity belong to the college package, as
     * do the class room and school video screens launched further down.
     */
    fun openCall(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CallActivity::class.java,bundle)
    }

    fun openQuestion(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, QuestionActivity::class.java,bundle)
    }

    fun openQuestionDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, QuestionDetailActivity::class.java,bundle)
    }


    /**
     * CollectActivity, CollectRecordActivity and CollectSetAmountActivity are
     * payment.activity.collect screens. PosCollectActivity (openPosCollect) is a separate class in
     * pos.
     */
    fun openCollect(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CollectActivity::class.java,bundle)
    }

    fun openCollectRecord(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CollectRecordActivity::class.java,bundle)
    }

    fun openCollectSetAmount(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CollectSetAmountActivity::class.java,bundle)
    }

    /**
     * ScoreOrderActivity comes from score.activity.order. It differs from OrderActivity and
     * PosOrderActivity.
     */
    fun openScoreOrder(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ScoreOrderActivity::class.java,bundle)
    }

    /**
     * PayManageActivity, PayOrderActivity, PayOrderDetailsActivity and PayManageDetailActivity
     * (openPayManageDetail) come from mine.activity.pay subpackages.
     */
    fun openPayManage(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PayManageActivity::class.java,bundle)
    }

    fun openPayOrder(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PayOrderActivity::class.java,bundle)
    }

    fun openPayOrderDetails(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PayOrderDetailsActivity::class.java,bundle)
    }

    fun openScore(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ScoreActivity::class.java,bundle)
    }

    /**
     * ProductsDetailActivity comes from score.activity.detail. It is not the report
     * ProductActivity.
     */
    fun openProductsDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ProductsDetailActivity::class.java,bundle)
    }

    /**
     * MerchantListActivity (home header) and HKMerchantListActivity (openHKMerchantList, pos
     * package) are different classes.
     */
    fun openMerchantList(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MerchantListActivity::class.java,bundle)
    }

    /**
     * CommodityTransferActivity, InstockQuantityActivity and TransferProcessActivity come from
     * business.activity subpackages.
     */
    fun openCommodityTransfer(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CommodityTransferActivity::class.java,bundle)
    }

    fun openInstockQuantity(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, InstockQuantityActivity::class.java,bundle)
    }

    fun openTransferProcess(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, TransferProcessActivity::class.java,bundle)
    }

    /**
     * MerchandiseActivity is imported from home.activity.merchandise.
     */
    fun openMerchandise(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MerchandiseActivity::class.java,bundle)
    }

    /**
     * The launcher name and the package business.activity.oderDetail are spelled Oder, but the
     * target class is OrderDetailActivity.
     */
    fun openOderDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, OrderDetailActivity::class.java,bundle)
    }

    /**
     * CommonPayResultActivity comes from common.activity.payResult, next to the other common
     * screens reached by openPayExplanationImage, openRiseDetail and openRiseDetailStatus.
     */
    fun openCommonPayResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CommonPayResultActivity::class.java,bundle)
    }

    fun openMineScore(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MineScoreActivity::class.java,bundle)
    }

    fun openMyTerminalList(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MyTerminalListActivity::class.java,bundle)
    }

    fun openMyReferences(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MyReferencesActivity::class.java,bundle)
    }

    fun openTerminalBindNew(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, TerminalBindNewActivity::class.java,bundle)
    }

    /**
     * TerminalTransItemDetailActivity and TerminalTransactionDetailActivity (next launcher) are
     * two classes under report.activity.terminalBindList.
     */
    fun openTerminalTransItemDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, TerminalTransItemDetailActivity::class.java,bundle)
    }

    fun openTerminalTransactionDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, TerminalTransactionDetailActivity::class.java,bundle)
    }

    fun openNewTerminalBinding(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, NewTerminalBindingActivity::class.java,bundle)
    }

    /**
     * ReportActivity, ReportAreaActivity, ReportBankActivity and ReportBankBranchActivity all come
     * from the report package.
     */
    fun openReport(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ReportActivity::class.java,bundle)
    }

    fun openReportArea(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ReportAreaActivity::class.java,bundle)
    }

    fun openReportBank(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ReportBankActivity::class.java,bundle)
    }

    fun openReportBankBranch(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ReportBankBranchActivity::class.java,bundle)
    }

    /**
     * PayResultActivity is imported from order.activity.payResult.
     */
    fun openPayResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PayResultActivity::class.java,bundle)
    }

    fun openAddressList(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AddressListActivity::class.java,bundle)
    }

    fun openModifyAddress(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ModifyAddressActivity::class.java,bundle)
    }

    /**
     * MerchantInNetResultActivity comes from report.activity.result.
     */
    fun openMerchantInNetResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MerchantInNetResultActivity::class.java,bundle)
    }

    fun openQuickAddCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, QuickAddCardActivity::class.java,bundle)
    }

    fun openQuickBindCard(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, QuickBindCardActivity::class.java,bundle)
    }

    fun openQuickBindCardResult(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, QuickBindCardResultActivity::class.java,bundle)
    }

    fun openQuickDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, QuickDetailActivity::class.java,bundle)
    }

    fun openQuickPersonal(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, QuickPersonalActivity::class.java,bundle)
    }

    /**
     * OutRecordActivity and EntryRecordActivity (next launcher) come from business.activity.
     */
    fun openOutRecord(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, OutRecordActivity::class.java,bundle)
    }

    fun openEntryRecord(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, EntryRecordActivity::class.java,bundle)
    }

    /**
     * ExerciseListActivity and ExerciseItemDetailActivity (openExerciseItemDetail) come from the
     * exercise package.
     */
    fun openExerciseList(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ExerciseListActivity::class.java,bundle)
    }

    fun openCollege(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, CollegeActivity::class.java,bundle)
    }

    /**
     * DetectionActivity and DetectionOrderActivity (openDetectionOrder) come from the detection
     * package.
     */
    fun openDetection(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, DetectionActivity::class.java,bundle)
    }

    fun openPosCollect(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PosCollectActivity::class.java,bundle)
    }

    /**
     * SchoolVideoDetailActivity, ClassRoomDetailActivity, GetSchoolVideoListActivity and
     * ClassRoomActivity are college screens, each started only by its own launcher.
     */
    fun openSchoolVideoDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, SchoolVideoDetailActivity::class.java,bundle)
    }

    fun openClassRoomDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ClassRoomDetailActivity::class.java,bundle)
    }

    fun openGetSchoolVideoList(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, GetSchoolVideoListActivity::class.java,bundle)
    }

    fun openClassRoom(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ClassRoomActivity::class.java,bundle)
    }

    fun openDetectionOrder(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, DetectionOrderActivity::class.java,bundle)
    }

    /**
     * PosSpecialAreaActivity and PosSpecialAreaMoreMenuActivity (next launcher) come from
     * pos.activity.special and its more subpackage.
     */
    fun openPosSpecialArea(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PosSpecialAreaActivity::class.java,bundle)
    }

    fun openPosSpecialAreaMoreMenu(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PosSpecialAreaMoreMenuActivity::class.java,bundle)
    }

    fun openPosOrder(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PosOrderActivity::class.java,bundle)
    }

    fun openHKMerchantList(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, HKMerchantListActivity::class.java,bundle)
    }

    fun openPosInventoryManage(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PosInventoryManageActivity::class.java,bundle)
    }

    /**
     * ServiceProviderMainActivity is a different class from MainActivity, which openMain starts.
     */
    fun openServiceProviderMain(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ServiceProviderMainActivity::class.java,bundle)
    }

    /**
     * MoreMemberInfoListActivity comes from member.activity.more.
     */
    fun openMoreMemberInfoList(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MoreMemberInfoListActivity::class.java,bundle)
    }

    /**
     * MaterialActivity, MaterialShareActivity and ShareCopywritingActivity come from the share
     * package.
     */
    fun openMaterial(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MaterialActivity::class.java,bundle)
    }

    fun openMaterialShare(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, MaterialShareActivity::class.java,bundle)
    }

    fun openShareCopywriting(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ShareCopywritingActivity::class.java,bundle)
    }

    /**
     * The launcher is named openBanner, but it starts BannerPictureActivity. BannerDetailActivity
     * is opened by openBannerDetail instead.
     */
    fun openBanner(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BannerPictureActivity::class.java,bundle)
    }

    fun openPayManageDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, PayManageDetailActivity::class.java,bundle)
    }

    fun openRiseDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RiseDetailActivity::class.java,bundle)
    }

    /**
     * AccountBusinessActivity and AccountBusinessSecondActivity come from report.activity.business
     * and report.activity.businessSecond. The basic and product launchers that follow repeat the
     * same split.
     */
    fun openAccountBusiness(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AccountBusinessActivity::class.java,bundle)
    }

    fun openBasiceBusiness(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BasiceBusinessActivity::class.java,bundle)
    }

    fun openAccountBusinessSecond(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, AccountBusinessSecondActivity::class.java,bundle)
    }

    fun openBasiceBusinessSecond(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BasiceBusinessSecondActivity::class.java,bundle)
    }

    fun openProductBusiness(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ProductBusinessActivity::class.java,bundle)
    }

    fun openProductBusinessSecond(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ProductBusinessSecondActivity::class.java,bundle)
    }

    fun openRiseDetailStatus(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, RiseDetailStatusActivity::class.java,bundle)
    }

    /**
     * NoticeDetailActivity and NoticeActivity (next launcher) come from home.activity.notice.
     */
    fun openNoticeDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, NoticeDetailActivity::class.java,bundle)
    }

    fun openNotice(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, NoticeActivity::class.java,bundle)
    }

    /**
     * TradeOrderActivity is imported from business.activity.tradeOrder.
     */
    fun openTradeOrder(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, TradeOrderActivity::class.java,bundle)
    }

    fun openBannerDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, BannerDetailActivity::class.java,bundle)
    }

    fun openExerciseItemDetail(context: Context?,bundle: Bundle?) {
        startWithParcelable(context, ExerciseItemDetailActivity::class.java,bundle)
    }

    private fun startForResult(context: Context?, targetClazz: Class<out Activity>,flags:Int) {
        val intent = Intent(context, targetClazz)
        (context as? Activity)?.startActivityForResult(intent,flags)
    }

    private fun fragmentStartForResult(fragment:Fragment, targetClazz: Class<out Activity>,flags:Int) {
        val intent = Intent(fragment.activity, targetClazz)
        fragment.startActivityForResult(intent,flags)
    }

    /**
     * Used by openWebViewFromFragment. The fragment, not its activity, starts the launch, so the
     * result is routed back to that fragment with the given request code.
     */
    private fun fragmentStartForResultWithParcelable(fragment:Fragment?, targetClazz: Class<out Activity>,flags:Int,parcelable: Parcelable?) {
        // fragment.activity supplies the package context for the explicit Intent. It is the host
        // activity the fragment is attached to.
        val intent = Intent(fragment?.activity, targetClazz)
        // Extras go on before the launch, because the system takes the Intent at
        // startActivityForResult and later changes would not reach the target.
        putParcelableExtra(intent,parcelable)
        // flags is passed as the request code, so the same value comes back in the fragment's
        // onActivityResult.
        fragment?.startActivityForResult(intent,flags)
    }

    /**
     * 启动Activity
     */
    private fun start(context: Context?, targetClazz: Class<out Activity>) {
        val intent = Intent(context, targetClazz)
        context?.startActivity(intent)
    }

    private fun startForResultWithParcelable(context: Context?, targetClazz: Class<out Activity>,flags:Int,parcelable: Parcelable?) {
        val intent = Intent(context, targetClazz)
        putParcelableExtra(intent,parcelable)
        (context as? Activity)?.startActivityForResult(intent,flags)
    }

    /**
     * 启动Activity并设置Flags
     */
    private fun startWithFlags(context: Context?, targetClazz: Class<out Activity>, flags: Int, parcelable: Parcelable?) {
        val intent = Intent(context, targetClazz)
        applyFlags(intent, flags)
        putParcelableExtra(intent, parcelable)
        context?.startActivity(intent)
    }

    /**
     * 启动Activity，并销毁自己本身
     */
    private fun startAndFinish(context: Context?, targetClazz: Class<out Activity>) {
        val intent = Intent(context, targetClazz)
        context?.startActivity(intent)
        AppManager.finishActivity()
    }

    /**
     * 启动Activity并设置Flags，并销毁自己本身
     */
    private fun startWithFlagsAndFinish(context: Context?, targetClazz: Class<out Activity>, flags: Int, parcelable: Parcelable?) {
        val intent = Intent(context, targetClazz)
        applyFlags(intent, flags)
        intent.putExtra("extra_key", parcelable)
        context?.startActivity(intent)
        AppManager.finishActivity()
    }

    /**
     * 启动 Activity
     */
    private fun startWithParcelable(context: Context?, targetClazz: Class<out Activity>, parcelable: Parcelable?) {
        // The Intent names the class directly, so the target must be declared in the manifest or
        // startActivity throws ActivityNotFoundException.
        val intent = Intent(context, targetClazz)
        // Every public open method except openWebViewFromFragment ends up here. The caller's
        // Bundle is stored as a Parcelable under "extra_key", or left out when it is null.
        putParcelableExtra(intent, parcelable)
        // No FLAG_ACTIVITY_NEW_TASK is ever set on this path. Starting from a non-Activity Context
        // such as the application one can be rejected by the platform, so the launchers rely on
        // callers passing an Activity.
        context?.startActivity(intent)
    }

    /**
     * 启动 Activity 并销毁自己本身
     */
    private fun startWithParcelableAndFinish(context: Context?, targetClazz: Class<out Activity>, parcelable: Parcelable?) {
        val intent = Intent(context, targetClazz)
        putParcelableExtra(intent, parcelable)
        context?.startActivity(intent)
        AppManager.finishActivity()
    }

    /**
     * 启动 Activity
     */
    private fun startWithSerializable(context: Context?, targetClazz: Class<out Activity>, serializable: Serializable?) {
        val intent = Intent(context, targetClazz)
        putSerializableExtra(intent, serializable)
        context?.startActivity(intent)
    }

    /**
     * 启动 Activity 并销毁自己本身
     */
    private fun startWithSerializableAndFinish(context: Context?, targetClazz: Class<out Activity>, serializable: Serializable?) {
        val intent = Intent(context, targetClazz)
        putSerializableExtra(intent, serializable)
        context?.startActivity(intent)
        AppManager.finishActivity()
    }

    /**
     * Skipping null leaves the key absent rather than mapped to null. getExtra returns null either
     * way, and only hasExtra("extra_key") tells the two apart.
     */
    private fun putParcelableExtra(intent: Intent, parcelable: Parcelable?) {
        if (parcelable == null) return
        // After the null check, parcelable is smart-cast to a non-null Parcelable. The
        // putExtra(String, Parcelable) overload is therefore bound at compile time, even when the
        // caller's value is a Bundle.
        intent.putExtra("extra_key", parcelable)
    }

    private fun putSerializableExtra(intent: Intent, serializable: Serializable?) {
        if (serializable == null) return
        intent.putExtra("extra_key", serializable)
    }

    private fun applyFlags(intent: Intent, flags: Int) {
        if (flags < 0) return
        intent.flags = flags
    }

    /**
     * Receiving side of the launchers: it reads the Parcelable stored under "extra_key" from the
     * activity's current Intent. It returns null when activity is null or the Intent has no such
     * extra. Example: after openPayment(activity, bundle), PaymentActivity calls
     * getExtra<Bundle>(this) and gets a Bundle with the same entries.
     */
    fun <T> getExtra(activity: Activity?): T? {
        // activity.intent is the Intent that started the screen unless setIntent replaced it. A
        // later onNewIntent does not change what is read here unless setIntent is called.
        val parcelable: Parcelable? = activity?.intent?.getParcelableExtra("extra_key")
        // The cast is unchecked because T is erased. A wrong T passes here and fails with
        // ClassCastException where the caller first uses the value as T, for example
        // getExtra<String> on a Bundle extra.
        return parcelable as T?
    }

    private fun setResultAndFinish(context: Context?, targetClazz: Class<out Activity>, flags:Int, parcelable: Parcelable?) {
        val intent = Intent(context, targetClazz)
        applyFlags(intent, flags)
        putParcelableExtra(intent, parcelable)
        (context as? Activity)?.setResult(flags,intent)
        AppManager.finishActivity()
    }
}
