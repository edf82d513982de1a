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
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoActivity
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** P9: verify the settlement bank card after the real name, then on to the pay password; the settlement info shows the card. */
class BankCardTest : PresentationTest() {

    @Test
    fun thePartnerVerifiesTheBankCard() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = File(app.cacheDir, "card.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) } }
        val form = launch(InputBankCardInfoActivity::class.java)
        form.findViewById<EditText>(R.id.et_bankcardno).setText("621700123456")
        pause()
        form.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("请输入合法银行卡号", lastToast())
        form.findViewById<EditText>(R.id.et_bankcardno).setText("6217001234567890999")
        pause()
        form.findViewById<View>(R.id.iv_case_bank).performClick()
        idle()
        val bankPick = shadowOf(form).nextStartedActivityForResult
        val banks = Robolectric.buildActivity(CaseBankListActivity::class.java, bankPick.intent).setup().get().also { idle() }
        banks.findViewById<ListView>(R.id.lv_banklist).performItemClick(null, 0, 0)
        shadowOf(form).receiveResult(bankPick.intent, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        pause()
        form.findViewById<View>(R.id.iv_case).performClick()
        idle()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("provinceName", "上海市")
            .putExtra("provinceCode", "310000").putExtra("cityName", "上海市").putExtra("cityCode", "310100").putExtra("areaName", "浦东新区").putExtra("areaCode", "310115"))
        form.findViewById<EditText>(R.id.et_banksub).setText("张江支行")
        form.findViewById<EditText>(R.id.et_bankphone).setText("13912345678")
        pause()
        form.findViewById<View>(R.id.img_input_bankcard).performClick()
        idle()
        tapDialogButton("从相册选择")
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        pause()
        form.findViewById<View>(R.id.btn_next).performClick()
        idle()
        val next = shadowOf(form).nextStartedActivity
        assertEquals(NewPayPwdActivity::class.java.name, next.component!!.className)
        assertEquals("set", next.getStringExtra("source"))
        val settle = launch(SettleInfoActivity::class.java)
        assertEquals("6217001234567890999", settle.findViewById<TextView>(R.id.tv_cardnum).text.toString())
    }
}
