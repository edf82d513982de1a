/*
 * Drives the merchant-report forms, their choice sheets and the terminal-binding form against the
 * test server, checking where each submit leads and what the server's lists show afterward. Each
 * form is launched with its input model passed as a Serializable extra. Fields are filled in three
 * ways: by typing, by tapping a field that opens a choice sheet and picking a row, or by setting
 * text directly where another screen's picker would fill it. row lays out a list at a fixed size
 * so a view holder exists for the wanted position. tap waits one second before each click.
 * Outcomes are read from the next started screen through follow, from toasts, or from the POS
 * merchant list's adapter data.
 */
package com.elrazo.partner.view.report

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.MicroMerchantsInfo
import com.elrazo.partner.view.merchantAccess.pickPhoto
import com.elrazo.partner.view.report.activity.person.account.AccountActivity
import com.elrazo.partner.view.report.activity.person.basic.BasiceActivity
import com.elrazo.partner.view.report.activity.rate.RateActivity
import com.elrazo.partner.view.report.activity.report.ReportActivity
import com.elrazo.partner.view.report.activity.result.MerchantInNetResultActivity
import com.elrazo.partner.view.report.activity.terminalBind.TerminalBindingActivity
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.model.data.report.BusinessMerchantInfo
import com.elrazo.partner.model.data.report.business.BusinessMerchantAccount
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.report.activity.business.account.AccountBusinessActivity
import com.elrazo.partner.view.report.activity.businessSecond.basic.BasiceBusinessSecondActivity
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import com.elrazo.partner.view.report.activity.person.product.ProductActivity
import com.elrazo.partner.view.report.activity.businessSecond.product.ProductBusinessSecondActivity
import com.elrazo.partner.view.report.activity.businessSecond.account.AccountBusinessSecondActivity
import com.elrazo.partner.view.pos.activity.merchantList.HKMerchantListActivity
import com.elrazo.partner.view.rows
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.baidu.ocr.ui.camera.CameraActivity

/** B21, B38–B41: merchant reports and their pickers. */
class ReportTest : JobTest() {

    /**
     * Measuring and laying out at 480×4000 makes the RecyclerView bind its holders.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and the
     * !! turns that into a test failure. The default position 2 is the one pickFirst and the
     * "first row" checks use.
     */
    private fun row(list: RecyclerView, position: Int = 2): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps a field of the form (the screen drops taps less than a second apart) and idles. */
    private fun tap(screen: Activity, id: Int) {
        // The full-second sleep comes before every tap, so a test with many taps runs that many
        // seconds longer.
        Thread.sleep(1000)
        screen.findViewById<View>(id).performClick()
        idle()
    }

    /** Picks the first row of the choice sheet that is showing. */
    private fun pickFirst() {
        // The choice sheet must be the last dialog shown; with no dialog the !! fails the test.
        row(lastDialog()!!.findViewById(R.id.mRV)).performClick()
        idle()
    }

    @Test
    fun aMicroMerchantReportIsSubmittedWithItsSettlementCard() {
        logIn()
        val info = MicroMerchantsInfo().apply { mercName = "致胜水果店"; merChannelCode = "CH01" }
        // The form reads its model from this extra key. The merchant name and channel code set
        // above are what the merchant-list check at the end looks for.
        val form = launch(AccountActivity::class.java, Bundle().apply { putSerializable("REPORT_PRODUCT_MICRO_MERCHANT", info) })
        form.findViewById<EditText>(R.id.mName).setText("张伟")
        form.findViewById<EditText>(R.id.mCard).setText("6217001234567890123")
        form.findViewById<EditText>(R.id.mPhone).setText("13912345678")
        // the area and bank pickers (the mine part's screens) leave their choice in these fields
        form.findViewById<TextView>(R.id.mAddress).text = "上海市 上海市 浦东新区"
        form.findViewById<TextView>(R.id.mOpen).text = "中国建设银行"
        // All three upload boxes get a picked image before the form is confirmed.
        pickPhoto(form, R.id.mUploadFaceFront)
        pickPhoto(form, R.id.mUploadFaceBack)
        pickPhoto(form, R.id.mUploadBank)
        tap(form, R.id.mConfirm)
        val result = follow(form, MerchantInNetResultActivity::class.java)
        assertEquals("完成", result.findViewById<TextView>(R.id.mConfirm).text.toString())
        // the reported merchant is one of the partner's POS merchants
        assertTrue(merchantNames().contains("致胜水果店"))
    }

    /**
     * Each call launches a new merchant list, so the result reflects the server's state at that
     * moment. The adapter items are mapped to their member names.
     */
    private fun merchantNames() = (launch(HKMerchantListActivity::class.java).findViewById<IRecyclerView>(R.id.mRV).iAdapter as BaseQuickAdapter<*, *>)
        .data.map { (it as MerchantResponse.MerchantItemInfo).mbrName }

    @Test
    fun theProductStepOffersTheTerminalTypes() {
        logIn()
        // An empty MicroMerchantsInfo is enough here, because only the product-type choice is
        // checked.
        val form = launch(ProductActivity::class.java, Bundle().apply { putSerializable("REPORT_BASIC_MICRO_MERCHANT", MicroMerchantsInfo()) })
        form.findViewById<EditText>(R.id.mTerminalNum).setText("SN10000004")
        tap(form, R.id.mProductType); pickFirst()
        assertEquals("智能POS", form.findViewById<TextView>(R.id.mProductType).text.toString())
    }

    @Test
    fun aSettlementCardWithAWrongReservedMobileIsRefused() {
        logIn()
        val form = launch(AccountActivity::class.java, Bundle().apply { putSerializable("REPORT_PRODUCT_MICRO_MERCHANT", MicroMerchantsInfo()) })
        form.findViewById<EditText>(R.id.mName).setText("张伟")
        form.findViewById<EditText>(R.id.mCard).setText("6217001234567890123")
        // A seven-digit number, too short for a mobile number, is what makes the form refuse the
        // card.
        form.findViewById<EditText>(R.id.mPhone).setText("1391234")
        tap(form, R.id.mConfirm)
        assertEquals("请输入正确的预留手机号", lastToast())
    }

    @Test
    fun theReportScreenOpensTheMicroMerchantFormForTheChosenChannel() {
        logIn()
        val report = launch(ReportActivity::class.java)
        // The first channel row must carry the channel shown. Tapping its small-merchant area
        // passes channel code CH01 on in the extra bundle.
        val first = row(report.findViewById(R.id.mRV))
        assertEquals("联盟POS", first.findViewById<TextView>(R.id.mTvTitle).text.toString())
        first.findViewById<View>(R.id.llSmall).performClick()
        val basic = follow(report, BasiceActivity::class.java)
        assertEquals("CH01", basic.intent.getBundleExtra("extra_key")!!.getString("merChannelCode"))
    }

    @Test
    fun theIdCardButtonOfTheMicroMerchantFormOpensTheCamera() {
        logIn()
        // The permissions are granted up front so the ID-card tap goes straight to the camera
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val form = launch(BasiceActivity::class.java, Bundle().apply { putString("merChannelCode", "CH01") })
        tap(form, R.id.mIDFront)
        // The camera must have been started for a result, which is how a picture returns to the
        // form.
        assertEquals(CameraActivity::class.java.name, shadowOf(form).nextStartedActivityForResult?.intent?.component?.className)
    }

    @Test
    fun theRatePickerHandsTheChosenFeeBackToTheForm() {
        logIn()
        // The binding form is launched first so it exists to receive the rate picked on the
        // RateActivity launched next. The four extras choose which rates the picker lists.
        val form = launch(TerminalBindingActivity::class.java)
        val rates = launch(RateActivity::class.java, Bundle().apply {
            putString("PRODUCT_PRODUCT_TYPE", "1"); putString("PRODUCT_PROFIT_TYPE", "1")
            putString("PRODUCT_SETTLE_MODE", "T1"); putString("PRODUCT_RATE_CODE", "R060")
        })
        val first = row(rates.findViewById(R.id.mRV))
        // The chosen row's fee text must be non-blank, so the equality check below cannot pass on
        // two empty strings.
        val desc = first.findViewById<TextView>(R.id.mBorrowTV).text.toString()
        assertTrue(desc.isNotBlank())
        first.performClick()
        idle()
        assertEquals(desc, form.findViewById<TextView>(R.id.mBorrow).text.toString())
        assert(rates.isFinishing)
    }

    /** Fills the terminal-binding form through its own pickers for terminal sn and confirms it. */
    private fun bindTerminal(sn: String): TerminalBindingActivity {
        logIn()
        val form = launch(TerminalBindingActivity::class.java)
        // Merchant type is chosen first, because the profit-type field refuses taps until it is
        // set, as theBindingFormAsksForTheMerchantTypeFirst checks.
        tap(form, R.id.mMerchantType); pickFirst()
        tap(form, R.id.mProductType); pickFirst()
        form.findViewById<EditText>(R.id.mTerminalNum).setText(sn)
        form.findViewById<EditText>(R.id.mMerchantName).setText("新开便利店")
        form.findViewById<EditText>(R.id.mMerchantNum).setText("M99990001")
        form.findViewById<EditText>(R.id.mPhone).setText("13811112222")
        tap(form, R.id.mProfitType); pickFirst()
        tap(form, R.id.mSettlementMode); pickFirst()
        // The fee field opens the rate picker as its own screen. Clicking that screen's row
        // returns the rate to this form.
        tap(form, R.id.mProductFee)
        val rates = follow(form, RateActivity::class.java)
        row(rates.findViewById(R.id.mRV)).performClick(); idle()
        tap(form, R.id.mTerminalBind); pickFirst()
        // The first row of the bind choice must read yes.
        assertEquals("是", form.findViewById<TextView>(R.id.mTerminalBind).text.toString())
        // Submit is the last step. Callers check its outcome, either a result screen or a refusal
        // toast.
        tap(form, R.id.mConfirm)
        return form
    }

    @Test
    fun aTerminalIsBoundToANewMerchant() {
        val form = bindTerminal("SN10000003")
        val result = follow(form, MerchantInNetResultActivity::class.java)
        assertEquals("终端绑定成功", result.findViewById<TextView>(R.id.mTV).text.toString())
    }

    @Test
    fun bindingATerminalThatIsAlreadyBoundShowsTheServersRefusal() {
        // This serial is already bound, so the server refuses it with a toast naming the serial,
        // and the form stays open.
        val form = bindTerminal("SN10000001")
        assertEquals("终端已绑定：SN10000001", lastToast())
        assertTrue(!form.isFinishing)
    }

    @Test
    fun theBindingFormAsksForTheMerchantTypeFirst() {
        logIn()
        val form = launch(TerminalBindingActivity::class.java)
        // No merchant type has been picked yet, so this click is refused with a toast.
        form.findViewById<View>(R.id.mProfitType).performClick()
        assertEquals("请先选择商户类型！", lastToast())
    }

    @Test
    fun anEnterpriseReportIsSubmittedWithItsCorporateAccount() {
        logIn()
        // the photos uploaded earlier, as the draft keeps them
        BusinessMerchantAccount().apply { imgBankcard = "/face/card.jpg"; imgOpenAccPermission = "/face/permit.jpg" }.saveOrUpdateAsync()
        val info = BusinessMerchantInfo().apply { mercName = "致胜贸易有限公司"; merChannelCode = "CH01"; legalPerson = "张伟" }
        // The form is launched after the draft account was saved, so it can find the photos
        // already uploaded.
        val form = launch(AccountBusinessActivity::class.java, Bundle().apply { putSerializable("REPORT_PRODUCT_BUSINESS_MERCHANT", info) })
        tap(form, R.id.mAccountType); pickFirst()
        assertEquals("对公", form.findViewById<TextView>(R.id.mAccountType).text.toString())
        form.findViewById<EditText>(R.id.mAccountName).setText("致胜贸易有限公司")
        form.findViewById<EditText>(R.id.mCard).setText("6217001234567890123")
        // idle lets the lookup for the typed card number finish, after which the issuing-bank
        // field is filled in.
        idle()
        assertEquals("中国建设银行", form.findViewById<TextView>(R.id.mOpen).text.toString())
        // the area picker (the mine part's screen) leaves its choice in this field
        form.findViewById<TextView>(R.id.mAddress).text = "上海市 上海市 浦东新区"
        tap(form, R.id.mConfirm)
        val result = follow(form, MerchantInNetResultActivity::class.java)
        assertEquals("入网成功", result.findViewById<TextView>(R.id.mTV).text.toString())
    }

    @Test
    fun aSentBackPosMerchantIsReportedAgainFromTheList() {
        logIn()
        val list = launch(HKMerchantListActivity::class.java)
        // Rows are matched by their shown company name. A sent-back merchant's action reads as a
        // new report rather than a terminal binding.
        list.findViewById<IRecyclerView>(R.id.mRV).rows()
            .first { it.findViewById<TextView>(R.id.mCompanyNameTV).text.toString() == "川沙面包房" }
            .findViewById<TextView>(R.id.mReportTV).also { assertEquals("重新入网", it.text.toString()) }.performClick()
        val form = follow(list, BasiceBusinessSecondActivity::class.java)
        // The second-pass form starts filled from the merchant's existing data.
        assertEquals("川沙面包房", form.findViewById<TextView>(R.id.mName).text.toString())
        assertEquals("吴香", form.findViewById<TextView>(R.id.mLegalName).text.toString())
        form.findViewById<EditText>(R.id.mName).setText("川沙面包房川沙路店")
        tap(form, R.id.mLicenceType); pickFirst()
        // the area picker (the mine part's screen) leaves its choice in this field
        form.findViewById<TextView>(R.id.mBusinessAddress).text = "上海市上海市浦东新区"
        tap(form, R.id.mConfirm)
        val product = follow(form, ProductBusinessSecondActivity::class.java)
        tap(product, R.id.mProductType); pickFirst()
        tap(product, R.id.mProfitType); pickFirst()
        tap(product, R.id.mSettlementMode); pickFirst()
        tap(product, R.id.mDoubleImmunity); pickFirst()
        tap(product, R.id.mConfirm)
        val account = follow(product, AccountBusinessSecondActivity::class.java)
        tap(account, R.id.mConfirm)
        follow(account, MerchantInNetResultActivity::class.java)
        // The renamed merchant takes third place in the list, after the two other merchants.
        assertEquals(listOf("浦东便利店", "静安咖啡馆", "川沙面包房川沙路店"), merchantNames())
        // the report sent again has a new report's status: the list offers the terminal binding, not 重新入网
        val again = launch(HKMerchantListActivity::class.java).findViewById<IRecyclerView>(R.id.mRV)
        // Status "1" is read from the adapter's model rather than the row. The row's action then
        // offers terminal binding.
        assertEquals("1", ((again.iAdapter as BaseQuickAdapter<*, *>).data[2] as MerchantResponse.MerchantItemInfo).status)
        assertEquals("终端绑定", again.rows()[2].findViewById<TextView>(R.id.mReportTV).text.toString())
    }

    @Test
    fun aSentBackMerchantKeepsItsIndustryAsTheBusinessScopeWhenNotPickedAgain() {
        logIn()
        val list = launch(HKMerchantListActivity::class.java)
        list.findViewById<IRecyclerView>(R.id.mRV).rows()
            .first { it.findViewById<TextView>(R.id.mCompanyNameTV).text.toString() == "川沙面包房" }
            .findViewById<TextView>(R.id.mReportTV).performClick()
        val form = follow(list, BasiceBusinessSecondActivity::class.java)
        tap(form, R.id.mLicenceType); pickFirst()
        form.findViewById<TextView>(R.id.mBusinessAddress).text = "上海市上海市浦东新区"
        tap(form, R.id.mConfirm)
        val product = follow(form, ProductBusinessSecondActivity::class.java)
        // The basic step hands its BusinessMerchantInfo to the product step in this extra. No
        // industry was picked, so bizScope still holds the merchant's existing code.
        val info = product.intentExtras!!.getSerializable("REPORT_BASIC_BUSINESS_SECOND_MERCHANT") as BusinessMerchantInfo
        assertEquals("5814", info.bizScope)
    }

    @Test
    fun anExpiredSessionAsksTheUserToLogInAgain() {
        logIn()
        // Replacing the saved token makes the report screen's first authenticated request fail as
        // expired.
        SPUtils.saveUserInfo(SPUtils.getUserInfo()!!.apply { token = "expired" })
        val report = launch(ReportActivity::class.java)
        // The session-expired dialog is a DialogFragment under tag "test". Confirming it must open
        // the password login screen.
        val dialog = report.supportFragmentManager.findFragmentByTag("test") as DialogFragment
        assertEquals("登录已失效，请重新登录", dialog.requireDialog().findViewById<TextView>(R.id.mContent).text.toString())
        dialog.requireDialog().findViewById<View>(R.id.mConfirm).performClick()
        idle()
        follow(report, LoginPwdActivity::class.java)
    }
}
