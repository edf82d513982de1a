package com.elrazo.partner.view.merchantAccess

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse.CompanyAccountRealNameItem
import com.elrazo.partner.view.merchantAccess.companyBusinessInfo.CompanyBusinessInfoActivity
import com.elrazo.partner.view.merchantAccess.companyUserInfo.CompanyUserInfoActivity
import com.elrazo.partner.view.merchantAccess.corporationBusinessInfo.CorporationBusinessInfoActivity
import com.elrazo.partner.view.merchantAccess.smallBusinessInfo.SmallBusinessInfoActivity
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
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Taps a photo field of [screen], chooses 相册 in the photo-source sheet and hands back a picture file,
 * as the gallery would; the screen then uploads it.
 */
internal fun pickPhoto(screen: Activity, id: Int) {
    Thread.sleep(1000)
    screen.findViewById<View>(id).performClick()
    org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.mTop).performClick()
    val picture = File(screen.cacheDir, "photo$id.jpg")
    picture.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    val asked = shadowOf(screen).nextStartedActivityForResult
    shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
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

    private fun extras(pos: Boolean = false) = Bundle().apply {
        putBoolean("POS", pos); putBoolean("COLLECT", false); putSerializable("REAL_NAME_INFO", realName)
    }

    private fun confirmAndSeeResult(screen: Activity): MerchantInNetResultActivity {
        screen.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        return follow(screen, MerchantInNetResultActivity::class.java)
    }

    private fun MerchantInNetResultActivity.title() = findViewById<ActionBarCommon>(R.id.mABC).titleTextView.text.toString()

    @Test
    fun choosingIndividualBusinessOpensItsEntryForm() {
        logIn()
        val access = launch(MerchantAccessActivity::class.java, Bundle().apply { putBoolean("POS", true) })
        access.findViewById<View>(R.id.mCompany).performClick()
        lastDialog()!!.findViewById<View>(R.id.mGoOpen).performClick()
        follow(access, CompanyUserInfoActivity::class.java)
    }

    @Test
    fun aMicroMerchantSubmitsItsBusinessInfoAndIsEntered() {
        logIn()
        val screen = launch(SmallBusinessInfoActivity::class.java, extras(pos = true))
        screen.findViewById<EditText>(R.id.mName).setText("致胜水果店")
        val result = confirmAndSeeResult(screen)
        assertEquals("小微商户入网", result.title())
        assertEquals("完成", result.findViewById<TextView>(R.id.mConfirm).text.toString())
    }

    @Test
    fun anIndividualBusinessSubmitsItsLicenceInfoAndIsEntered() {
        logIn()
        val screen = launch(CompanyBusinessInfoActivity::class.java, extras())
        screen.findViewById<TextView>(R.id.mLicenceStartTime).text = "20200101"
        screen.findViewById<TextView>(R.id.mLicenceEndTime).text = "长期"
        assertEquals("个体商户入网", confirmAndSeeResult(screen).title())
    }

    @Test
    fun anEnterpriseSubmitsItsLicenceInfoAndIsEntered() {
        logIn()
        val screen = launch(CorporationBusinessInfoActivity::class.java, extras())
        screen.findViewById<TextView>(R.id.mLicenceStartTime).text = "20200101"
        screen.findViewById<TextView>(R.id.mLicenceEndTime).text = "长期"
        assertEquals("企业商户入网", confirmAndSeeResult(screen).title())
    }

    @Test
    fun aMicroMerchantWithoutANameIsRefused() {
        logIn()
        val screen = launch(SmallBusinessInfoActivity::class.java, extras(pos = true))
        screen.findViewById<EditText>(R.id.mName).setText("")
        screen.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals("请上填写商户名称", lastToast())
    }

    @Test
    fun anIndividualBusinessIsEnteredOnTheOnePageForm() {
        logIn()
        val form = launch(CompanyAccessActivity::class.java, Bundle())
        form.findViewById<EditText>(R.id.mName).setText("致胜便利店")
        form.findViewById<EditText>(R.id.mLicenceNum).setText("91310000MA1K000000")
        form.findViewById<TextView>(R.id.mLicenceStartTime).text = "20200101"
        form.findViewById<EditText>(R.id.mAddress).setText("张江路1号")
        form.findViewById<TextView>(R.id.mLegalStartTime).text = "20150101"
        form.findViewById<TextView>(R.id.mLegalEndTime).text = "长期"
        // the industry and area pickers answer with their events
        EventBus.getDefault().post(IndustryEvent().apply { code = 1000013; icode = "5411"; name = "超市便利店" })
        EventBus.getDefault().post(AddrAreaEvent().apply { code = 1000002; provinceCode = "310000"; cityCode = "310100"; countryCode = "310115" })
        pickPhoto(form, R.id.mUploadFaceFront)
        pickPhoto(form, R.id.mUploadFaceBack)
        pickPhoto(form, R.id.mUploadBank)
        Thread.sleep(1000)
        val result = confirmAndSeeResult(form)
        assertEquals("入网成功", result.findViewById<TextView>(R.id.mTV).text.toString())
    }
}
