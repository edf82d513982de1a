/*
 * Tests real-name verification and the binding of the settlement and electronic-account cards
 * against the stub server. verify fills the name and ID number on IDVerifyActivity and confirms.
 * Which screen follows depends on the partner: one with a bound card sees it on ShowInfoActivity,
 * while one without goes on to BindCardActivity with the name carried over. Both bind flows choose
 * the area and branch through chained picker screens, send an SMS code, enter the code StubServer
 * issued and end on BindYhcResultActivity.
 */
package com.elrazo.partner.view.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.view.mine.activity.area.AddrAreaActivity
import com.elrazo.partner.view.mine.activity.bank.BankActivity
import com.elrazo.partner.view.mine.activity.bank.branch.BankBranchActivity
import com.elrazo.partner.view.mine.activity.bind.result.BindYhcResultActivity
import com.elrazo.partner.view.mine.activity.xbind.electronic.BindElectronicActivity
import com.elrazo.partner.view.mine.activity.bind.card.BindCardActivity
import com.elrazo.partner.view.mine.activity.bind.idVerify.IDVerifyActivity
import com.elrazo.partner.view.mine.activity.bind.showInfo.ShowInfoActivity
import com.elrazo.partner.view.mine.activity.drawAccount.DrawAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** B6 real-name verification, B7 binding the settlement card, B8 binding the electronic-account card. */
class RealNameTest : JobTest() {

    /**
     * Launches the verify screen, enters the name and ID number and confirms. It returns the
     * screen so the caller can follow what it opens or read its toast.
     */
    private fun verify(name: String, id: String): IDVerifyActivity {
        val verify = launch(IDVerifyActivity::class.java)
        verify.findViewById<EditText>(R.id.mName).setText(name)
        verify.findViewById<EditText>(R.id.mID).setText(id)
        tap(verify.findViewById(R.id.mConfirm))
        return verify
    }

    @Test
    fun aPartnerWithABoundCardVerifiesHisNameAndSeesTheCard() {
        logIn()
        // The signed-in partner already has a card, so verifying leads to the screen that shows
        // it.
        val info = follow(verify("张伟", "310101199001011234"), ShowInfoActivity::class.java)
        assertEquals("6217001234567890123", info.findViewById<TextView>(R.id.mAccountNo).text.toString())
        assertEquals("张伟", info.findViewById<TextView>(R.id.mName).text.toString())
        assertEquals("310101199001011234", info.findViewById<TextView>(R.id.mID).text.toString())
        assertEquals("中国建设银行上海浦东分行", info.findViewById<TextView>(R.id.mBankTV).text.toString())
        // The area shows province and city joined together, here the same name twice.
        assertEquals("上海市上海市", info.findViewById<TextView>(R.id.mAreaTV).text.toString())
    }

    @Test
    fun anInvalidIdNumberIsRefused() {
        logIn()
        // This ID has 17 digits, one short of an 18-digit ID number.
        verify("张伟", "31010119900101123")
        assertEquals("请输入合法的身份证号", lastToast())
    }

    @Test
    fun aPartnerWithoutACardVerifiesAndBindsOne() {
        // Signs in as a second partner, one with no card bound.
        logIn("13900000002")
        val bind = follow(verify("李强", "310101198505051234"), BindCardActivity::class.java)
        assertEquals("李强", bind.findViewById<EditText>(R.id.mName).text.toString())
        "6217009876543210123".forEach { bind.findViewById<EditText>(R.id.mAccountNo).append(it.toString()) }
        // The number was appended one character at a time, so anything watching the field sees
        // each prefix as it is typed. The bank is then filled in from the number with no bank
        // pick.
        assertEquals("中国建设银行", bind.findViewById<TextView>(R.id.mBankTV).text.toString())
        tap(bind.findViewById(R.id.mAreaLL))
        // Province and city are picked, and then the district is picked from the city's screen.
        val city = pick(pick(bind, AddrAreaActivity::class.java, "上海市"), AddrAreaActivity::class.java, "上海市")
        pick(city, AddrAreaActivity::class.java, "黄浦区")
        tap(bind.findViewById(R.id.mSubbranchBankLL))
        pick(bind, BankBranchActivity::class.java, "中国建设银行上海静安支行")
        bind.findViewById<EditText>(R.id.mPhone).setText("13900000002")
        tap(bind.findViewById(R.id.mSend))
        bind.findViewById<EditText>(R.id.mCode).setText(StubServer.smsCode("13900000002"))
        tap(bind.findViewById(R.id.mConfirm))
        val result = follow(bind, BindYhcResultActivity::class.java)
        // The result screen reports completion.
        assertEquals("完成！", result.findViewById<TextView>(R.id.mShowToast).text.toString())
    }

    @Test
    fun bindTheElectronicAccountCardInTwoStepsBesideTheSettlementCard() {
        logIn()
        val bind = launch(BindElectronicActivity::class.java)
        // All five upload images are laid out with a non-zero width before any field is filled.
        assertTrue(listOf(R.id.mUploadFaceFront, R.id.mUploadFaceBack, R.id.mUploadFaceHand, R.id.mUploadBank, R.id.mUploadBankBg).all { bind.findViewById<View>(it).width > 0 })
        bind.findViewById<EditText>(R.id.mName).setText("张伟")
        bind.findViewById<EditText>(R.id.mID).setText("310101199001011234")
        bind.findViewById<TextView>(R.id.mStartTime).text = "2020-05-01" // as the date pickers write them
        // The end date is 长期 (long-term) rather than a date.
        bind.findViewById<TextView>(R.id.mEndTime).text = "长期"
        bind.findViewById<EditText>(R.id.mAccountNo).setText("6217009876543210777")
        tap(bind.findViewById(R.id.mAreaLL))
        pick(pick(pick(bind, AddrAreaActivity::class.java, "上海市"), AddrAreaActivity::class.java, "上海市"), AddrAreaActivity::class.java, "黄浦区")
        tap(bind.findViewById(R.id.mBankLL))
        pick(bind, BankActivity::class.java, "中国建设银行")
        tap(bind.findViewById(R.id.mSubbranchBankLL))
        pick(bind, BankBranchActivity::class.java, "中国建设银行上海静安支行")
        bind.findViewById<EditText>(R.id.mPhone).setText("13912345678")
        tap(bind.findViewById(R.id.mSend))
        bind.findViewById<EditText>(R.id.mCode).setText(StubServer.smsCode("13912345678"))
        tap(bind.findViewById(R.id.mConfirm))
        // Reaching the result screen shows the bind succeeded.
        follow(bind, BindYhcResultActivity::class.java)
        // the withdraw accounts list both cards: the settlement card stays as it was
        val accounts = launch(DrawAccountActivity::class.java).findViewById<RecyclerView>(R.id.mRV).laidOut()
        // The new card is listed on its electronic-card label, masked to its last four digits.
        assertEquals("**** **** 0777", accounts.row("**** **** 0777").findViewById<TextView>(R.id.mElectronicCard).text.toString())
        // row throws unless the settlement card ending in 0123 is still listed.
        accounts.row("**** **** 0123")
    }
}
