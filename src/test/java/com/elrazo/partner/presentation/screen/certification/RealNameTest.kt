/*
 * Walks a signed-in partner through real-name verification and then the settlement card. The name
 * form first rejects a Latin name, then takes three album photos and a region. The card form
 * rejects a short number, then takes a bank from the real bank-list screen, a region, branch,
 * phone and photo, and hands off to the pay-password screen. Pickers that are not run are answered
 * directly with receiveResult. Freshly launched settlement and profile screens must then show the
 * stored name, ID and card.
 */
package com.elrazo.partner.presentation.screen.certification

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.merchant.innet.banklist.CaseBankListActivity
import com.elrazo.partner.presentation.screen.my.info.PersonInfoActivity
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoActivity
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * P8: real-name verification with name, ID number, region and three ID photos; the profile shows it. P9: then the
 * settlement bank card, on to the pay password; P11: the settlement info shows the card with the verified name and ID.
 */
class RealNameTest : PresentationTest() {

    @Test
    fun thePartnerVerifiesTheRealNameAndTheBankCard() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // Grants camera and storage permissions up front, so any permission check in the photo
        // flow passes without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A real 40x30 JPEG in the cache dir gives every picked Uri a decodable file; the same
        // file serves all four photos.
        val photo = File(app.cacheDir, "idcard.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) } }
        val form = launch(InputBaseInfoActivity::class.java)
        form.findViewById<EditText>(R.id.et_name).setText("Zhang Wei")
        form.findViewById<EditText>(R.id.et_idcardNo).setText("310101199203041236")
        // pause() clears the double-click timer so the next tap is not dropped as a repeat.
        pause()
        form.findViewById<View>(R.id.btn_next).performClick()
        // A Latin-letter name is refused with the toast "name must be Chinese characters".
        assertEquals("姓名必须是汉字", lastToast())
        form.findViewById<EditText>(R.id.et_name).setText("张伟")
        for (slot in listOf(R.id.img_input_idcardfront, R.id.img_input_idcardback, R.id.img_input_idcardhand)) {
            pause()
            form.findViewById<View>(slot).performClick()
            idle()
            // Each slot asks for camera or album in a dialog; the album button starts a for-result
            // pick.
            tapDialogButton("从相册选择")
            val pick = shadowOf(form).nextStartedActivityForResult
            // The started intent is passed back so the photo Uri reaches the request that this
            // slot made.
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            idle()
        }
        pause()
        form.findViewById<View>(R.id.tv_addressname).performClick()
        idle()
        val region = shadowOf(form).nextStartedActivityForResult
        // The region picker is only checked to be CaseProvinceActivity, not run. Its result
        // carries names and codes for province, city and district.
        assertEquals(CaseProvinceActivity::class.java.name, region.intent.component!!.className)
        shadowOf(form).receiveResult(region.intent, Activity.RESULT_OK, Intent().putExtra("provinceName", "上海市").putExtra("provinceCode", "310000")
            .putExtra("cityName", "上海市").putExtra("cityCode", "310100").putExtra("areaName", "浦东新区").putExtra("areaCode", "310115"))
        pause()
        form.findViewById<View>(R.id.btn_next).performClick()
        idle()
        // With name, photos and region set, next leads to the card form.
        val card = follow(form, InputBankCardInfoActivity::class.java)
        card.findViewById<EditText>(R.id.et_bankcardno).setText("621700123456")
        pause()
        card.findViewById<View>(R.id.btn_next).performClick()
        // A 12-digit number is refused with "enter a valid bank card number"; the 19-digit one
        // below passes.
        assertEquals("请输入合法银行卡号", lastToast())
        card.findViewById<EditText>(R.id.et_bankcardno).setText("6217001234567890999")
        pause()
        card.findViewById<View>(R.id.iv_case_bank).performClick()
        idle()
        val bankPick = shadowOf(card).nextStartedActivityForResult
        // The bank list runs for real, so the card form receives the result code and intent that
        // its first row set.
        val banks = Robolectric.buildActivity(CaseBankListActivity::class.java, bankPick.intent).setup().get().also { idle() }
        banks.findViewById<ListView>(R.id.lv_banklist).performItemClick(null, 0, 0)
        shadowOf(card).receiveResult(bankPick.intent, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        pause()
        card.findViewById<View>(R.id.iv_case).performClick()
        idle()
        // iv_case opens a second region pick, answered with the same Shanghai district.
        shadowOf(card).receiveResult(shadowOf(card).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("provinceName", "上海市")
            .putExtra("provinceCode", "310000").putExtra("cityName", "上海市").putExtra("cityCode", "310100").putExtra("areaName", "浦东新区").putExtra("areaCode", "310115"))
        card.findViewById<EditText>(R.id.et_banksub).setText("张江支行")
        card.findViewById<EditText>(R.id.et_bankphone).setText("13912345678")
        pause()
        card.findViewById<View>(R.id.img_input_bankcard).performClick()
        idle()
        tapDialogButton("从相册选择")
        shadowOf(card).receiveResult(shadowOf(card).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        pause()
        card.findViewById<View>(R.id.btn_next).performClick()
        idle()
        // This is a plain start, not a for-result one: the pay-password screen opens with source
        // "set".
        val next = shadowOf(card).nextStartedActivity
        assertEquals(NewPayPwdActivity::class.java.name, next.component!!.className)
        assertEquals("set", next.getStringExtra("source"))
        // Screens launched afresh can only show what was saved, so settlement info must list the
        // verified name and ID beside the card.
        val settle = launch(SettleInfoActivity::class.java)
        assertEquals(listOf("张伟", "310101199203041236", "6217001234567890999"),
            listOf(R.id.tv_name, R.id.tv_idcard, R.id.tv_cardnum).map { settle.findViewById<TextView>(it).text.toString() })
        val profile = launch(PersonInfoActivity::class.java)
        assertEquals("310101199203041236", profile.findViewById<TextView>(R.id.tv_idcard).text.toString())
        // The profile marks the partner as "verified".
        assertEquals("已认证", profile.findViewById<TextView>(R.id.tv_cre).text.toString())
    }
}
