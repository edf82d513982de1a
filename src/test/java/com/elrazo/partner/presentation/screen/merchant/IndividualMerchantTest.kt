package com.elrazo.partner.presentation.screen.merchant

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadInfoActivity
import com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo.IndMerchantBaseInfoActivity
import com.elrazo.partner.presentation.screen.merchant.innet.merchantsource.CaseMerchantSourceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** P17a: an individual merchant's base info is sent and the merchant gets its id. */
class IndividualMerchantTest : PresentationTest() {

    @Test
    fun thePartnerEntersAnIndividualMerchantsBaseInfo() {
        signIn()
        qpos().edit().putString("innettype", "1").commit()
        val form = launch(IndMerchantBaseInfoActivity::class.java)
        form.findViewById<EditText>(R.id.et_name).setText("赵小萌")
        form.findViewById<EditText>(R.id.et_idcardNo).setText("310101199202021236")
        form.findViewById<CheckBox>(R.id.cb_forever).isChecked = true
        form.findViewById<EditText>(R.id.et_phoneNo).setText("13866668888")
        form.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("请选择营业地址", lastToast())
        pause()
        form.findViewById<View>(R.id.iv_case_address).performClick()
        idle()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("provinceName", "上海市")
            .putExtra("provinceCode", "310000").putExtra("cityName", "上海市").putExtra("cityCode", "310100").putExtra("areaName", "浦东新区").putExtra("areaCode", "310115"))
        pause()
        form.findViewById<View>(R.id.iv_case_merchanttype).performClick()
        idle()
        // the three-level MCC picker's answer
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("name", "便利店").putExtra("code", "5411"))
        pause()
        form.findViewById<View>(R.id.iv_case_merchantsource).performClick()
        idle()
        val sourcePick = shadowOf(form).nextStartedActivityForResult
        val sources = Robolectric.buildActivity(CaseMerchantSourceActivity::class.java, sourcePick.intent).setup().get().also { idle() }
        pause()
        sources.findViewById<ListView>(R.id.lv_casemerchantsource).performItemClick(null, 0, 0)
        shadowOf(form).receiveResult(sourcePick.intent, shadowOf(sources).resultCode, shadowOf(sources).resultIntent)
        while (shadowOf(form).nextStartedActivity != null) Unit // the pickers' starts (ARouter records them as plain starts too)
        pause()
        form.findViewById<View>(R.id.btn_next).performClick()
        idle()
        follow(form, IndMerchantUpLoadInfoActivity::class.java)
        assertTrue(qpos().getString("mchid", "")!!.isNotEmpty())
    }
}
