/*
 * Fills the individual merchant base-info form for a signed-in partner. It covers the address
 * check, a region, the three-level MCC picker run screen by screen, and a merchant source. Sending
 * the form stores the merchant id in the Qpos preferences and opens the ID-photo screen. There,
 * each of three album picks marks its button uploaded, and next then leads to the qualification
 * screen.
 */
package com.elrazo.partner.presentation.screen.merchant

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadInfoActivity
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadQualifyActivity
import com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo.IndMerchantBaseInfoActivity
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypeActivity
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypeSecondActivity
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypeThirdActivity
import com.elrazo.partner.presentation.screen.merchant.innet.merchantsource.CaseMerchantSourceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** P17a: an individual merchant's base info (its MCC code from the server's list) is sent, the merchant gets its id, then the legal person's three ID photos. */
class IndividualMerchantTest : PresentationTest() {

    /** Taps a row of an MCC picker level. */
    private fun tapRow(level: Activity, row: Int) {
        // Each level is a fresh tap, so the double-click timer is cleared first.
        pause()
        level.findViewById<ListView>(R.id.lv_merchant_first).performItemClick(null, row, 0)
    }

    @Test
    fun thePartnerEntersAnIndividualMerchantsBaseInfoAndIdPhotos() {
        signIn()
        // innettype "1" is what choosing an individual merchant writes; the form is opened
        // directly here, so the value is set by hand.
        qpos().edit().putString("innettype", "1").commit()
        val form = launch(IndMerchantBaseInfoActivity::class.java)
        form.findViewById<EditText>(R.id.et_name).setText("赵小萌")
        form.findViewById<EditText>(R.id.et_idcardNo).setText("310101199202021236")
        form.findViewById<CheckBox>(R.id.cb_forever).isChecked = true
        form.findViewById<EditText>(R.id.et_phoneNo).setText("13866668888")
        // With everything but the business address filled, the address is the check that fails.
        form.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("请选择营业地址", lastToast())
        pause()
        form.findViewById<View>(R.id.iv_case_address).performClick()
        idle()
        // The address picker is not run; its result holds names and codes for province, city and
        // district.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("provinceName", "上海市")
            .putExtra("provinceCode", "310000").putExtra("cityName", "上海市").putExtra("cityCode", "310100").putExtra("areaName", "浦东新区").putExtra("areaCode", "310115"))
        pause()
        form.findViewById<View>(R.id.iv_case_merchanttype).performClick()
        idle()
        // the three-level MCC picker (trade, type, code), each level handing the pick back to the one before
        val trades = shadowOf(form).nextStartedActivityForResult
        val first = Robolectric.buildActivity(CaseMerchantTypeActivity::class.java, trades.intent).setup().get().also { idle() }
        // Each level's screen is built from the intent its parent started, so it loads its rows
        // and answers as in the real flow.
        tapRow(first, 1) // 零售
        val types = shadowOf(first).nextStartedActivityForResult
        val second = Robolectric.buildActivity(CaseMerchantTypeSecondActivity::class.java, types.intent).setup().get().also { idle() }
        tapRow(second, 0) // 超市
        val codes = shadowOf(second).nextStartedActivityForResult
        val third = Robolectric.buildActivity(CaseMerchantTypeThirdActivity::class.java, codes.intent).setup().get().also { idle() }
        tapRow(third, 0)
        // Results go back innermost first, so each level holds the pick below it before its own
        // result is read.
        shadowOf(second).receiveResult(codes.intent, shadowOf(third).resultCode, shadowOf(third).resultIntent)
        shadowOf(first).receiveResult(types.intent, shadowOf(second).resultCode, shadowOf(second).resultIntent)
        shadowOf(form).receiveResult(trades.intent, shadowOf(first).resultCode, shadowOf(first).resultIntent)
        // The form shows the name of the code picked at the third level.
        assertEquals("超市便利店", form.findViewById<TextView>(R.id.tv_merchantType).text.toString())
        pause()
        form.findViewById<View>(R.id.iv_case_merchantsource).performClick()
        idle()
        val sourcePick = shadowOf(form).nextStartedActivityForResult
        val sources = Robolectric.buildActivity(CaseMerchantSourceActivity::class.java, sourcePick.intent).setup().get().also { idle() }
        pause()
        sources.findViewById<ListView>(R.id.lv_casemerchantsource).performItemClick(null, 0, 0)
        // The real source list answers with its first row.
        shadowOf(form).receiveResult(sourcePick.intent, shadowOf(sources).resultCode, shadowOf(sources).resultIntent)
        // Draining these leaves the form's own next start first in line for follow().
        while (shadowOf(form).nextStartedActivity != null) Unit // the pickers' starts (ARouter records them as plain starts too)
        pause()
        form.findViewById<View>(R.id.btn_next).performClick()
        idle()
        // follow() fails unless the next start is the upload screen, so this step proves the form
        // was accepted.
        val photos = follow(form, IndMerchantUpLoadInfoActivity::class.java)
        // The id given to the new merchant is kept in Qpos under "mchid".
        assertTrue(qpos().getString("mchid", "")!!.isNotEmpty())
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "idcard.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) } }
        for (button in listOf(R.id.btn_front, R.id.btn_back, R.id.btn_hand)) {
            // This screen opens the album directly, with no choice dialog.
            photos.findViewById<View>(button).performClick()
            val pick = shadowOf(photos).nextStartedActivityForResult
            shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            idle()
            // The button's text turns to "uploaded" once its photo is handled.
            assertEquals("已上传", photos.findViewById<TextView>(button).text.toString())
        }
        // Drains the album starts so follow() sees the next screen.
        while (shadowOf(photos).nextStartedActivity != null) Unit // the picks above
        photos.findViewById<View>(R.id.bt_next).performClick()
        follow(photos, IndMerchantUpLoadQualifyActivity::class.java)
    }
}
