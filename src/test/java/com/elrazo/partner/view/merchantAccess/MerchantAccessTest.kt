/*
 * Drives merchant on-boarding under Robolectric: the type chooser reached from the aggregate hub,
 * the three-step forms for micro, individual and enterprise merchants, the card-photo and branch
 * pickers, and the one-page form. Photos go through pickPhoto, which answers the gallery request
 * with a small JPEG. Pickers answer either through EventBus events or through rows picked on their
 * screens. Steps are chained with follow, and after a submit, hubsMobilePos and
 * updateQualification check which form the app now opens for the stored merchant type. Several
 * helpers sleep on wall-clock time, so the tests take real seconds.
 */
package com.elrazo.partner.view.merchantAccess

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse.CompanyAccountRealNameItem
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageMenuInfo
import com.elrazo.partner.view.merchantAccess.companyBankCard.CompanyBankCardActivity
import com.elrazo.partner.view.merchantAccess.companyBusinessInfo.CompanyBusinessInfoActivity
import com.elrazo.partner.view.merchantAccess.companyUserInfo.CompanyUserInfoActivity
import com.elrazo.partner.view.merchantAccess.corporationBankCard.CorporationBankCardActivity
import com.elrazo.partner.view.merchantAccess.corporationBusinessInfo.CorporationBusinessInfoActivity
import com.elrazo.partner.view.merchantAccess.corporationUserInfo.CorporationUserInfoActivity
import com.elrazo.partner.view.merchantAccess.smallBankCard.SmallAccesssBankCardActivity
import com.elrazo.partner.view.merchantAccess.smallBusinessInfo.SmallBusinessInfoActivity
import com.elrazo.partner.view.merchantAccess.smallUserInfo.SmallUserInfoAccessActivity
import com.elrazo.partner.view.payment.activity.aggregate.AggregateActivity
import com.elrazo.partner.view.mine.activity.pay.detail.PayManageDetailActivity
import com.elrazo.partner.view.mine.activity.pay.manage.PayManageActivity
import com.elrazo.partner.view.mine.activity.area.AddrAreaActivity
import com.elrazo.partner.view.mine.activity.bank.BankActivity
import com.elrazo.partner.view.mine.activity.bank.branch.BankBranchActivity
import com.elrazo.partner.view.mine.laidOut
import com.elrazo.partner.view.mine.row
import com.elrazo.partner.view.mine.shows
import com.elrazo.partner.view.mine.tap
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.view.report.activity.result.MerchantInNetResultActivity
import com.google.gson.Gson
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.elrazo.partner.model.event.AddrAreaEvent
import com.elrazo.partner.model.event.IndustryEvent
import com.elrazo.partner.view.merchantAccess.company.CompanyAccessActivity
import org.greenrobot.eventbus.EventBus
import per.goweii.actionbarex.common.ActionBarCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Taps a photo field of [screen], chooses 相册 in the photo-source sheet and hands back a picture file,
 * as the gallery would; the screen then uploads it.
 */
internal fun pickPhoto(screen: Activity, id: Int) {
    // Waits one second of real time before tapping, so each pick costs at least that long.
    Thread.sleep(1000)
    screen.findViewById<View>(id).performClick()
    // The latest dialog is the photo-source sheet, and its mTop entry is the gallery choice.
    org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.mTop).performClick()
    val picture = File(screen.cacheDir, "photo$id.jpg")
    // A 20×20 ARGB bitmap is written as a JPEG at quality 90, in a file named after the field's
    // id, so each field gets its own file.
    picture.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    // The gallery request is the next activity the screen started for a result. Its intent is
    // handed back so the result matches that request's code.
    val asked = shadowOf(screen).nextStartedActivityForResult
    shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    // Idling runs the screen's handling of the returned picture before any further field is
    // tapped.
    shadowOf(Looper.getMainLooper()).idle()
}

/** B1–B5: merchant on-boarding, from the type chooser to the last step's submit, and the one-page form. */
class MerchantAccessTest : JobTest() {

    /** The real-name record the earlier steps hand on (REAL_NAME_INFO), licence and photos already uploaded. */
    private val realName: CompanyAccountRealNameItem = Gson().fromJson(
        """{"realName":"张伟","certNo":"310101199001011234","accountNo":"6217001234567890123",
        "certStime":"20150101","certEtime":"长期","busiName":"致胜便利店","busiNbr":"91310000MA1K000000",
        "busiMccCode":"5411","busiMccName":"超市","province":"310000","city":"310100","area":"310115",
        "provinceName":"上海市","cityName":"上海市","areaName":"浦东新区","officeAddr":"张江路1号",
        "busiLicPho":"/face/lic.jpg","busiLicHoldPho":"/face/hold.jpg","busiPlacePho":"/face/place.jpg",
        "busiDoorPho":"/face/door.jpg","busiCashierPho":"/face/cashier.jpg"}""", CompanyAccountRealNameItem::class.java)

    /**
     * Holds the POS and COLLECT flags plus the real-name record, the extras a step screen gets
     * when a test starts it mid-flow.
     */
    private fun extras(pos: Boolean = false) = Bundle().apply {
        putBoolean("POS", pos); putBoolean("COLLECT", false); putSerializable("REAL_NAME_INFO", realName)
    }

    /**
     * Submits the screen, lets the answer arrive, and follows to the result screen it starts.
     */
    private fun confirmAndSeeResult(screen: Activity): MerchantInNetResultActivity {
        screen.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        return follow(screen, MerchantInNetResultActivity::class.java)
    }

    private fun MerchantInNetResultActivity.title() = findViewById<ActionBarCommon>(R.id.mABC).titleTextView.text.toString()

    /** The aggregate hub's mobile POS (手机POS) tapped: not yet reported, it opens the merchant entry of the partner's status. */
    private fun hubsMobilePos(): AggregateActivity = launch(AggregateActivity::class.java, Bundle().apply {
        // The menu item is built positionally for the aggregate hub. The click that follows uses
        // the mobile POS item's code and label.
        putSerializable("HOME_APP_MENU_INFO_ITEM", HomePageMenuInfo("M02", "", "0", "8006", "0", "0", "聚合支付", "2", "", "", 0))
    }).also { it.onMenuGroupItemClick("80060050", "手机POS"); idle() }

    /**
     * Returns the simple class name of the next activity started from this screen. Reading it
     * takes that start off the queue, and an intent without a component fails on !!.
     */
    private fun Activity.opened() = shadowOf(this).nextStartedActivity.component!!.className.substringAfterLast('.')

    /** B15: the payment channel 收款码's 更新资质 opens the form of the merchant type entered. */
    private fun updateQualification(): String {
        val manage = launch(PayManageActivity::class.java)
        // The list is laid out before the row labelled 收款码 is looked up and tapped.
        tap(manage.findViewById<RecyclerView>(R.id.mRV).laidOut().row("收款码").findViewById(R.id.mPayManageLL))
        val detail = follow(manage, PayManageDetailActivity::class.java)
        tap(detail.findViewById(R.id.mEndButton))
        // Returns the simple name of the form that was opened, for comparison with a form class
        // name.
        return detail.opened()
    }

    /** B1: a real-named partner with no merchant yet chooses the type (its tile) and goes on to its form. */
    private fun <A : Activity> choose(tile: Int, form: Class<A>): A {
        // The hub's mobile POS first opens MerchantAccessActivity. There, the tile and then the
        // dialog's mGoOpen lead to the chosen form.
        val access = follow(hubsMobilePos(), MerchantAccessActivity::class.java)
        access.findViewById<View>(tile).performClick()
        lastDialog()!!.findViewById<View>(R.id.mGoOpen).performClick()
        return follow(access, form)
    }

    /** The last step, the business: name, licence (where asked), scope and address; submitted, to the result. */
    private fun enterBusiness(screen: Activity): MerchantInNetResultActivity {
        screen.findViewById<EditText>(R.id.mName).setText("致胜便利店")
        // The safe calls skip the licence fields on forms that lack them, since findViewById then
        // returns null.
        screen.findViewById<EditText>(R.id.mLicenceNum)?.setText("91310000MA1K000000")
        screen.findViewById<TextView>(R.id.mLicenceStartTime)?.text = "20200101"
        screen.findViewById<TextView>(R.id.mLicenceEndTime)?.text = "长期"
        screen.findViewById<EditText>(R.id.mAddress).setText("张江路1号")
        // The industry arrives as the picker's event, posted straight to EventBus instead of
        // opening the industry picker.
        EventBus.getDefault().post(IndustryEvent().apply { code = 1000013; icode = "5411"; name = "超市便利店" })
        return confirmAndSeeResult(screen)
    }

    /** The owner's ID photos (front, back, hand-held), which the partner's real-name record lacks. */
    private fun pickIdPhotos(screen: Activity) {
        listOf(R.id.mUploadFaceFront, R.id.mUploadFaceBack, R.id.mUploadBank).forEach { pickPhoto(screen, it) }
        // A further second passes after the last pick before the caller confirms.
        Thread.sleep(1000)
    }

    /** The business's licence, hand-held licence, premises, door and cashier photos, which the record lacks. */
    private fun pickShopPhotos(screen: Activity) {
        listOf(R.id.mUploadLicencePic, R.id.mUploadHandLicencePic, R.id.mBusinessPremisesLayout, R.id.mUploadDoorPic, R.id.mCashRegisterRL)
            .forEach { pickPhoto(screen, it) }
        Thread.sleep(1000)
    }

    @Test
    fun aRealNamedPartnerChoosesTheMerchantTypeAndItsFormShowsTheRealName() {
        logIn()
        val form = choose(R.id.mCompany, CompanyUserInfoActivity::class.java)
        // The form shows the record's certificate start in dashed form, reformatted from the
        // record's digit string.
        assertEquals("2015-01-01", form.findViewById<TextView>(R.id.mLegalStartTime).text.toString())
    }

    @Test
    fun aMicroMerchantIsEnteredFromItsOwnersIdThroughItsCardToItsBusiness() {
        logIn()
        val owner = choose(R.id.mSmall, SmallUserInfoAccessActivity::class.java)
        // The certificate dates are set straight on their text views, as the date pickers would
        // show them.
        owner.findViewById<TextView>(R.id.mLegalStartTime).text = "2016-03-01"
        owner.findViewById<TextView>(R.id.mLegalEndTime).text = "长期"
        pickPhoto(owner, R.id.mUploadFaceFront)
        pickPhoto(owner, R.id.mUploadFaceBack)
        pickPhoto(owner, R.id.mUploadBank)
        Thread.sleep(1000)
        owner.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        // the ID went to the real-name record, which the next steps carry
        val card = follow(owner, SmallAccesssBankCardActivity::class.java)
        val record = card.intent.getBundleExtra("extra_key")!!.getSerializable("REAL_NAME_INFO") as CompanyAccountRealNameItem
        // The start entered on the first step arrives unchanged in the record that the card step
        // receives.
        assertEquals("2016-03-01", record.certStime)
        pickPhoto(card, R.id.mFrontOfBankCardLayout)
        pickPhoto(card, R.id.mReverseBankCardLayout)
        Thread.sleep(1000)
        card.findViewById<View>(R.id.mConfirm).performClick()
        // Confirming the card step opens the business step, whose result screen is titled for a
        // micro merchant.
        assertEquals("小微商户入网", enterBusiness(follow(card, SmallBusinessInfoActivity::class.java)).title())
        // now a micro merchant (status 2): the hub's POS goes to the micro merchant's form
        assertEquals("SmallUserInfoAccessActivity", hubsMobilePos().opened())
    }

    @Test
    fun anOwnerWhoseRealNameHasNoIdPhotosIsAskedForThem() {
        logIn()
        val owner = choose(R.id.mCompany, CompanyUserInfoActivity::class.java)
        owner.findViewById<View>(R.id.mConfirm).performClick()
        // Confirming with no ID photos picked gives the toast that asks for the front of the ID
        // card.
        assertEquals("请上传身份证正面照片", lastToast())
    }

    /** The card's photo taken with the camera on first use: the camera is granted, then the shot goes on. */
    @Test
    fun aCardPhotoAskedBeforeTheCameraIsGrantedIsTakenOnceGranted() {
        logIn()
        val card = launch(CompanyBankCardActivity::class.java, extras())
        card.findViewById<View>(R.id.mFrontOfBankCardLayout).performClick()
        lastDialog()!!.findViewById<View>(R.id.mCenter).performClick()
        // The screen's permission request is read back from the shadow. Robolectric does not
        // answer the request itself, so once CAMERA is granted, the recorded code and permissions
        // are passed to onRequestPermissionsResult by hand.
        val asked = shadowOf(card).lastRequestedPermission
        shadowOf(card.application).grantPermissions(Manifest.permission.CAMERA)
        card.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(card).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun anIndividualBusinessIsEnteredWithThePartnersRealNameAndCard() {
        logIn()
        val owner = choose(R.id.mCompany, CompanyUserInfoActivity::class.java)
        pickIdPhotos(owner)
        owner.findViewById<View>(R.id.mConfirm).performClick()
        val card = follow(owner, CompanyBankCardActivity::class.java)
        pickPhoto(card, R.id.mFrontOfBankCardLayout)
        pickPhoto(card, R.id.mReverseBankCardLayout)
        Thread.sleep(1000)
        card.findViewById<View>(R.id.mConfirm).performClick()
        val business = follow(card, CompanyBusinessInfoActivity::class.java)
        pickShopPhotos(business)
        assertEquals("个体商户入网", enterBusiness(business).title())
        assertEquals("CompanyUserInfoActivity", hubsMobilePos().opened())
    }

    @Test
    fun anEnterpriseIsEnteredWithItsSettlementProof() {
        logIn()
        val owner = choose(R.id.mEnterpriseMerchant, CorporationUserInfoActivity::class.java)
        pickIdPhotos(owner)
        owner.findViewById<View>(R.id.mConfirm).performClick()
        val card = follow(owner, CorporationBankCardActivity::class.java)
        pickPhoto(card, R.id.mFrontOfBankCardLayout)
        // The enterprise card step gets only the front photo before it is confirmed.
        Thread.sleep(1000)
        card.findViewById<View>(R.id.mConfirm).performClick()
        val business = follow(card, CorporationBusinessInfoActivity::class.java)
        pickShopPhotos(business)
        assertEquals("企业商户入网", enterBusiness(business).title())
        assertEquals("CorporationUserInfoActivity", hubsMobilePos().opened())
        // Once the enterprise type is stored, both the hub and the payment channel's qualification
        // update lead to the enterprise owner form.
        assertEquals("CorporationUserInfoActivity", updateQualification())
    }

    @Test
    fun anEnterpriseAccountsBranchesAreThoseOfTheChosenCity() {
        logIn()
        val card = launch(CorporationBankCardActivity::class.java, extras())
        // The bank is picked first, then province, city and district. Each area level is picked on
        // the screen opened by the previous pick, so one pick's result is the origin of the next.
        tap(card.findViewById(R.id.mOpen))
        pick(card, BankActivity::class.java, "中国建设银行")
        tap(card.findViewById(R.id.mOpenAddress))
        pick(pick(pick(card, AddrAreaActivity::class.java, "上海市"), AddrAreaActivity::class.java, "上海市"), AddrAreaActivity::class.java, "黄浦区")
        tap(card.findViewById(R.id.mSubbranchBankTV))
        val branches = follow(card, BankBranchActivity::class.java).findViewById<RecyclerView>(R.id.mRV).laidOut()
        // The listed branch lies in another district of the chosen city, while a branch of another
        // city must not show, so the list follows the city rather than the district.
        branches.row("中国建设银行上海静安支行")
        assertFalse(shows(branches, "中国建设银行杭州西湖支行"))
    }

    @Test
    fun aMicroMerchantWithoutANameIsRefused() {
        logIn()
        // Launched straight at the business step with POS true, and the name is then emptied.
        val screen = launch(SmallBusinessInfoActivity::class.java, extras(pos = true))
        screen.findViewById<EditText>(R.id.mName).setText("")
        screen.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals("请上填写商户名称", lastToast())
    }

    @Test
    fun anIndividualBusinessIsEnteredOnTheOnePageForm() {
        logIn()
        // The one-page form is launched with empty extras, so every field, the owner's included,
        // is entered on this screen.
        val form = launch(CompanyAccessActivity::class.java, Bundle())
        form.findViewById<EditText>(R.id.mName).setText("致胜便利店")
        form.findViewById<EditText>(R.id.mLicenceNum).setText("91310000MA1K000000")
        form.findViewById<TextView>(R.id.mLicenceStartTime).text = "20200101"
        form.findViewById<EditText>(R.id.mAddress).setText("张江路1号")
        form.findViewById<TextView>(R.id.mLegalStartTime).text = "20150101"
        form.findViewById<TextView>(R.id.mLegalEndTime).text = "长期"
        // the industry and area pickers answer with their events
        EventBus.getDefault().post(IndustryEvent().apply { code = 1000013; icode = "5411"; name = "超市便利店" })
        // The area arrives as the area picker's event, with province, city and district codes.
        EventBus.getDefault().post(AddrAreaEvent().apply { code = 1000002; provinceCode = "310000"; cityCode = "310100"; countryCode = "310115" })
        pickPhoto(form, R.id.mUploadFaceFront)
        pickPhoto(form, R.id.mUploadFaceBack)
        pickPhoto(form, R.id.mUploadBank)
        Thread.sleep(1000)
        val result = confirmAndSeeResult(form)
        assertEquals("入网成功", result.findViewById<TextView>(R.id.mTV).text.toString())
    }
}
