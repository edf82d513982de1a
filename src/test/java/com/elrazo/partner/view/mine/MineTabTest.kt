/*
 * Drives the mine tab and the screens it opens under Robolectric, through the helpers of JobTest
 * and of this package: each test signs in, taps through to a screen, fills its fields and asserts
 * what the screen or the stub server's answer shows. Taps go through tap, which idles the main
 * looper and spaces clicks more than a second apart in wall-clock time. Lists are measured with
 * laidOut before row can find anything in them. Tests that need an SMS code read it from
 * StubServer after tapping mSend, the same order a user follows.
 */
package com.elrazo.partner.view.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentTabHost
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.detection.fragment.me.DetectionMineFragment
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.view.main.activity.web.WebViewActivity
import com.elrazo.partner.view.mine.activity.area.AddrAreaActivity
import com.elrazo.partner.view.mine.activity.bank.BankActivity
import com.elrazo.partner.view.mine.activity.bank.branch.BankBranchActivity
import com.elrazo.partner.view.mine.activity.bind.modify.ModifyCardActivity
import com.elrazo.partner.view.mine.activity.bind.zfb.BindZfbActivity
import com.elrazo.partner.view.mine.activity.drawAccount.DrawAccountActivity
import com.elrazo.partner.view.mine.activity.xbind.modify.XModifyCardActivity
import com.elrazo.partner.view.mine.activity.myReferences.MyReferencesActivity
import com.elrazo.partner.view.mine.activity.personInfo.PersonInfoActivity
import com.elrazo.partner.view.mine.activity.setting.SettingActivity
import com.elrazo.partner.view.mine.fragment.mine3.Mine3Fragment
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** B18 the mine tab, B19 settings, B20 personal info / referrer, B12 withdraw accounts, B10 Alipay. */
class MineTabTest : JobTest() {

    /**
     * Switches the tab host to its fourth tab and returns the view of the fragment that tab shows
     * under the tag "我的". idle() runs before the lookup so the switched-in fragment has a view,
     * because requireView throws when it has none.
     */
    private fun mineTab(main: MainActivity): View {
        main.findViewById<FragmentTabHost>(R.id.tabhost).currentTab = 3
        idle()
        return (main.supportFragmentManager.findFragmentByTag("我的") as Mine3Fragment).requireView()
    }

    /**
     * Opens an entry of the mine tab's list by the label it shows. The list is laid out first
     * because row only searches children that a layout has created, and the tap goes to the row's
     * mBottomLL.
     */
    private fun openFromMineTab(main: MainActivity, item: String) {
        val list = mineTab(main).findViewById<RecyclerView>(R.id.mRV).laidOut()
        tap(list.row(item).findViewById(R.id.mBottomLL))
    }

    @Test
    fun theMineTabShowsTheSignedInPartner() {
        val tab = mineTab(logIn())
        // The phone is shown masked, keeping the first three and last four digits, so a number
        // such as 13912345678 becomes 139****5678.
        assertEquals("139****5678", tab.findViewById<TextView>(R.id.mPhone).text.toString())
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.mVipLevelIV).visibility)
        // mVipLevelIV is read both as a View for its visibility and as a TextView for the level's
        // name.
        assertEquals("银牌会员", tab.findViewById<TextView>(R.id.mVipLevelIV).text.toString())
    }

    @Test
    fun theMineTabShowsTheReferrer() {
        val main = logIn()
        openFromMineTab(main, "我的推荐人")
        // The referrer is another partner, whose phone is masked the same way as the signed-in
        // one.
        val referrer = follow(main, MyReferencesActivity::class.java)
        assertEquals("139****0002", referrer.findViewById<TextView>(R.id.mPhone).text.toString())
    }

    @Test
    fun personalInfoShowsTheOfficeAndItsUpline() {
        // Personal info is reached from the demo shell's mine page, not from the mine tab. follow
        // needs the host activity, and the tap looks in the second value of the pair.
        val (shell, mine) = showOnDemoShell(DetectionMineFragment()) // the demo "mine" page opens it
        tap(mine.findViewById(R.id.mPerson))
        val info = follow(shell, PersonInfoActivity::class.java)
        assertEquals("张伟", info.findViewById<TextView>(R.id.mName).text.toString())
        assertEquals("13912345678", info.findViewById<TextView>(R.id.mPhone).text.toString())
        // mID shows the upline's name here, not an ID number.
        assertEquals("李强", info.findViewById<TextView>(R.id.mID).text.toString())
        assertEquals("世纪大道100号", info.findViewById<TextView>(R.id.mAddress).text.toString())
    }

    @Test
    fun logOutFromSettingsReturnsToLogin() {
        val main = logIn()
        openFromMineTab(main, "设置")
        val setting = follow(main, SettingActivity::class.java)
        // Logging out asks for confirmation. confirmDialog finds the dialog under its "test" tag
        // and taps its mConfirm.
        tap(setting.findViewById(R.id.mLoginOut))
        confirmDialog(setting)
        follow(setting, LoginPwdActivity::class.java)
        // After the logout, no user info is stored.
        assertNull(SPUtils.getUserInfo())
        // the earlier version's screens read the same session, which logs out with it
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("Qpos", 0).getString("accessToken", null))
    }

    @Test
    fun changeTheWithdrawCardFromTheWithdrawAccounts() {
        val main = logIn()
        openFromMineTab(main, "提现账户")
        val accounts = follow(main, DrawAccountActivity::class.java)
        // The bound card is found by its masked number, which shows only the last four digits. Its
        // mReplace opens the change-card form.
        tap(accounts.findViewById<RecyclerView>(R.id.mRV).laidOut().row("**** **** 0123").findViewById(R.id.mReplace))
        val modify = follow(accounts, ModifyCardActivity::class.java)
        modify.findViewById<EditText>(R.id.mAccountNo).setText("6222021234567894321")
        // Bank, area and branch are each chosen on a picker screen through pick.
        tap(modify.findViewById(R.id.mBankLL))
        pick(modify, BankActivity::class.java, "中国工商银行")
        tap(modify.findViewById(R.id.mAreaLL))
        // The area takes three picks, province, city and district, each chained onto the result of
        // the one before.
        pick(pick(pick(modify, AddrAreaActivity::class.java, "上海市"), AddrAreaActivity::class.java, "上海市"), AddrAreaActivity::class.java, "黄浦区")
        tap(modify.findViewById(R.id.mSubbranchBankLL))
        pick(modify, BankBranchActivity::class.java, "中国工商银行上海市分行营业部")
        modify.findViewById<EditText>(R.id.mPhone).setText("13912345678")
        // The code is read only after mSend is tapped, so it is the one this send produced.
        tap(modify.findViewById(R.id.mSend))
        modify.findViewById<EditText>(R.id.mCode).setText(StubServer.smsCode("13912345678"))
        tap(modify.findViewById(R.id.mConfirm))
        // row throws AssertionError unless the accounts list now shows the new card, ending in
        // 4321.
        accounts.findViewById<RecyclerView>(R.id.mRV).laidOut().row("**** **** 4321")
    }

    @Test
    fun theElectronicAccountOffersToChangeItsCardOrPhone() {
        val main = logIn()
        openFromMineTab(main, "提现账户")
        val accounts = follow(main, DrawAccountActivity::class.java)
        // Taps the electronic-account card's mElectronicReplace and returns the dialog it opened.
        // It is a local function because the test opens the dialog twice, once for each choice.
        fun choices(): android.app.Dialog {
            tap(accounts.findViewById<RecyclerView>(R.id.mRV).laidOut().row("**** **** 5566").findViewById(R.id.mElectronicReplace))
            return lastDialog()!!
        }
        // either change is made on the bank's page (the stand-in's) that the answer names
        fun page(web: Activity) = web.intent.getBundleExtra("extra_key")!!.getString("web_url")!!.also { assertTrue(it.startsWith(SPUtils.getString("APIHOST"))) }
        // mTop changes the card in-app on XModifyCardActivity, with the field prefilled with the
        // account's number.
        tap(choices().findViewById(R.id.mTop))
        val modify = follow(accounts, XModifyCardActivity::class.java)
        assertEquals("6217002345678905566", modify.findViewById<EditText>(R.id.mAccountNo).text.toString())
        // Both upload images must have been laid out with a non-zero width.
        assertTrue(listOf(R.id.mUploadBank, R.id.mUploadBankBack).all { modify.findViewById<View>(it).width > 0 })
        // The form goes on to a web page whose address ends with the account number as a query
        // parameter.
        assertTrue(page(follow(modify, WebViewActivity::class.java)).endsWith("accountNo=6217002345678905566"))
        // The dialog is opened again for the second choice, whose middle button reads 变更手机号.
        val choices = choices()
        assertEquals("变更手机号", choices.findViewById<TextView>(R.id.mCenter).text.toString())
        tap(choices.findViewById(R.id.mCenter))
        // For the phone change, the only check is that the page opens on the API host; page
        // asserts that prefix.
        page(follow(accounts, WebViewActivity::class.java))
    }

    @Test
    fun changingTheCardNeedsABranch() {
        logIn()
        // The form is launched directly, with only the account number filled in.
        val modify = launch(ModifyCardActivity::class.java)
        modify.findViewById<EditText>(R.id.mAccountNo).setText("6222021234567894321")
        tap(modify.findViewById(R.id.mSend))
        // Sending a code before the area is chosen is refused with this toast.
        assertEquals("请选择开户地", lastToast())
    }

    @Test
    fun bindAnAlipayAccountWithTheSmsCode() {
        logIn()
        val accounts = launch(DrawAccountActivity::class.java)
        // The Alipay entry is found by ll_real_name1, the first view with that id among the list's
        // laid-out children.
        tap(accounts.findViewById<RecyclerView>(R.id.mRV).laidOut().findViewById(R.id.ll_real_name1))
        val zfb = follow(accounts, BindZfbActivity::class.java)
        zfb.findViewById<EditText>(R.id.mName).setText("张伟")
        zfb.findViewById<EditText>(R.id.mAccount).setText("zhangwei@example.com")
        tap(zfb.findViewById(R.id.mSend))
        zfb.findViewById<EditText>(R.id.mCode).setText(StubServer.smsCode("13912345678"))
        tap(zfb.findViewById(R.id.mConfirm))
        // The binding asks for confirmation, and the idle that follows lets the accounts list
        // refresh.
        confirmDialog(zfb)
        idle()
        val list = accounts.findViewById<RecyclerView>(R.id.mRV).laidOut()
        list.row("zha **** @example.com")
    }

    @Test
    fun aWrongSmsCodeIsRefusedWithTheServersMessage() {
        logIn()
        val zfb = launch(BindZfbActivity::class.java)
        zfb.findViewById<EditText>(R.id.mName).setText("张伟")
        zfb.findViewById<EditText>(R.id.mAccount).setText("13912345678")
        // This code was never issued by the stub and is entered without tapping mSend. The toast
        // carries the server's message.
        zfb.findViewById<EditText>(R.id.mCode).setText("000000")
        tap(zfb.findViewById(R.id.mConfirm))
        assertEquals("验证码错误", lastToast())
    }

    @Test
    fun anAlipayAccountThatIsNeitherPhoneNorMailIsRefused() {
        logIn()
        val zfb = launch(BindZfbActivity::class.java)
        zfb.findViewById<EditText>(R.id.mName).setText("张伟")
        zfb.findViewById<EditText>(R.id.mAccount).setText("zhangwei")
        // The account is checked on mSend. Text that is neither a phone number nor an address with
        // an @ gets this toast.
        tap(zfb.findViewById(R.id.mSend))
        assertEquals("请输入正确的邮箱账号", lastToast())
    }
}
