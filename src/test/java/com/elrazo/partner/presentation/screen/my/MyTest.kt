/*
 * Covers the My section's screens one at a time; each test opens its screen directly with launch.
 * Every test signs in first except the FAQ one. The expected texts come from the stub server's
 * seeded partner, so figures such as the card number, the ID number and the level progress must
 * change along with that data. Flows with a round trip keep one order: type, pause() before the
 * awaited click, click, idle(), then read the toast or follow the next screen.
 */
package com.elrazo.partner.presentation.screen.my

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.data.response.NoticeListResponse
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.certification.WithDrawSetPwdActivity
import com.elrazo.partner.presentation.screen.level.LevelDetailActivity
import com.elrazo.partner.presentation.screen.message.MessageActivity
import com.elrazo.partner.presentation.screen.my.feedback.FeedbackActivity
import com.elrazo.partner.presentation.screen.my.info.PersonInfoActivity
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoActivity
import com.elrazo.partner.view.main.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.content.Intent
import android.widget.ListView
import com.elrazo.partner.presentation.screen.my.service.ServiceActivity
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangePwdActivity
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity
import com.elrazo.partner.presentation.screen.setting.OldPayPwdActivity
import com.elrazo.partner.presentation.screen.setting.SettingActivity
import com.elrazo.partner.presentation.screen.social.task.TaskCenterActivity
import com.elrazo.partner.presentation.screen.social.team.MyTeamActivity
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Test

/** The "my" jobs of the earlier layer: P10, P11, P22, P23, P25, P31, P33. */
class MyTest : PresentationTest() {

    /**
     * Reads a view's text as a plain String so it can be compared with assertEquals.
     */
    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun thePartnerSeesTheSettlementCard() {
        signIn()
        val settle = launch(SettleInfoActivity::class.java)
        // Card and ID numbers are shown in full, not masked.
        assertEquals("6217001234567890123", text(settle, R.id.tv_cardnum))
        assertEquals("310101199001011234", text(settle, R.id.tv_idcard))
    }

    @Test
    fun thePartnerSetsTheWithdrawalPasswordAndReturnsToTheMainScreen() {
        signIn()
        val set = launch(WithDrawSetPwdActivity::class.java)
        set.findViewById<EditText>(R.id.et_drawpwd_first).setText("135790")
        // The confirmation differs only in its last digit. The mismatch is reported at once: no
        // idle() comes before the toast check.
        set.findViewById<EditText>(R.id.et_drawpwd_ensure).setText("135791")
        set.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("两次密码输入不一致,请重试！", lastToast())
        set.findViewById<EditText>(R.id.et_drawpwd_ensure).setText("135790")
        pause()
        set.findViewById<View>(R.id.btn_next).performClick()
        idle()
        // A successful set ends on MainActivity.
        follow(set, MainActivity::class.java)
    }

    @Test
    fun thePartnerSendsFeedback() {
        signIn()
        val feedback = launch(FeedbackActivity::class.java)
        feedback.findViewById<EditText>(R.id.txt_feedback).setText("希望增加夜间模式")
        feedback.findViewById<View>(R.id.sure_feedback).performClick()
        // Content alone is not enough: an empty title is refused with the contactisnull string.
        assertEquals(feedback.getString(R.string.contactisnull), lastToast())
        feedback.findViewById<EditText>(R.id.title_feedback).setText("建议")
        pause()
        feedback.findViewById<View>(R.id.sure_feedback).performClick()
        idle()
        assertEquals("建议成功！", lastToast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun thePartnerSeesTheLevelAndEarnsPointsInTheTaskCentre() {
        signIn()
        val level = launch(LevelDetailActivity::class.java)
        // Worked value: 3200 of 5000 experience leaves 5000 − 3200 = 1800 to the next level, the
        // figure shown in tv_under.
        assertEquals("银牌", text(level, R.id.tv_design))
        assertEquals("3200/5000", text(level, R.id.tv_progress))
        assertEquals("再获得1800经验值升级为金牌", text(level, R.id.tv_under))
        level.findViewById<View>(R.id.tv_level_upgrade).performClick()
        val tasks = follow(level, TaskCenterActivity::class.java)
        val list = tasks.findViewById<ListView>(R.id.lv_task)
        // The first task already stands at 3 of 3, so its 50-point reward can be claimed.
        assertEquals("分享名片3次  3/3  奖励50积分", list.adapter.getItem(0))
        list.performItemClick(null, 0, 0)
        idle()
        assertEquals("领取成功，获得50积分", lastToast())
        // The same row is tapped a second time and the claim is refused, so the points are not
        // paid twice.
        tasks.findViewById<ListView>(R.id.lv_task).performItemClick(null, 0, 0)
        idle()
        assertEquals("奖励已领取", lastToast())
        // A fresh LevelDetailActivity shows the reward: 3200 + 50 = 3250.
        assertEquals("3250/5000", text(launch(LevelDetailActivity::class.java), R.id.tv_progress))
    }

    @Test
    fun thePartnerReadsTheNoticesOfTheMessageCentre() {
        signIn()
        val messages = launch(MessageActivity::class.java) as FragmentActivity
        // The notice list lives in the activity's first fragment, so it is looked up in that
        // fragment's view.
        val list = messages.supportFragmentManager.fragments[0].view!!.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as BaseQuickAdapter<NoticeListResponse.NoticeInfo, *>).data
        assertEquals(listOf("新人红包"), rows.map { it.title })
    }

    @Test
    fun thePartnerSeesTheProfileAndPicksAnAvatar() {
        signIn()
        val info = launch(PersonInfoActivity::class.java)
        assertEquals("13912345678", text(info, R.id.tv_phone))
        assertEquals("310101199001011234", text(info, R.id.tv_idcard))
        assertEquals("分润等级：L2", text(info, R.id.tv_level))
        info.findViewById<View>(R.id.img_teamhead).performClick()
        // The avatar picker is a dialog. Confirming before picking is refused.
        val dialog = lastDialog()!!
        dialog.findViewById<View>(R.id.text_teamdetail_complete).performClick()
        assertEquals("请先选择头像", lastToast())
        val avatars = dialog.findViewById<android.view.ViewGroup>(R.id.horizontalistview).getChildAt(0) as android.view.ViewGroup
        // The dialog's horizontal list wraps its items in one child group. The second item is
        // tapped, and the team data later reports it as "2".
        avatars.getChildAt(1).performClick()
        dialog.findViewById<View>(R.id.text_teamdetail_complete).performClick()
        idle()
        assertEquals("头像设置成功", lastToast())
        // the team shows the partner, its leader, with the avatar chosen
        assertEquals("2", launch(MyTeamActivity::class.java).teamNumResponse.memberInfo[0].imgUrl)
    }

    @Test
    fun thePartnerReadsTheFaqAndDialsTheHotline() {
        val service = launch(ServiceActivity::class.java)
        // Nothing is signed in here; the FAQ list still holds 18 questions.
        assertEquals(18, service.findViewById<ListView>(R.id.service_problem_listview).adapter.count)
        service.findViewById<View>(R.id.service_hotline_textview).performClick()
        tapDialogButton("拨打")
        // ACTION_DIAL only fills in the number in the dialer, so the test checks the intent rather
        // than a call.
        val dial = shadowOf(service).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-555-0100", dial.dataString)
    }

    @Test
    fun thePartnerChangesTheLoginPasswordInTheSettings() {
        signIn()
        val setting = launch(SettingActivity::class.java)
        setting.findViewById<View>(R.id.changeloginpwd_line).performClick()
        val change = follow(setting, ChangePwdActivity::class.java)
        change.findViewById<EditText>(R.id.et_old_pwd).setText("abc1234")
        change.findViewById<EditText>(R.id.et_new_pwd).setText("xyz98765")
        change.findViewById<EditText>(R.id.et_confirm_pwd).setText("xyz98765")
        change.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        // abc1234 is one character short of the current password, abc12345, and is refused by the
        // server.
        assertEquals("原密码错误", lastToast())
        change.findViewById<EditText>(R.id.et_old_pwd).setText("abc12345")
        pause()
        change.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        assertEquals("密码修改成功", lastToast())
        // Logging in with the new password shows the change reached the stub server.
        logIn(password = "xyz98765")
    }

    @Test
    fun thePartnerSetsThePayPasswordAndLaterChangesItWithTheOldOne() {
        signIn()
        val setting = launch(SettingActivity::class.java)
        setting.findViewById<View>(R.id.changetradepwd_line).performClick()
        // With no pay password yet, the line first asks in a dialog and then opens
        // NewPayPwdActivity.
        tapDialogButton("确认")
        val set = follow(setting, NewPayPwdActivity::class.java)
        set.findViewById<EditText>(R.id.et_new_pwd).setText("135790")
        set.findViewById<EditText>(R.id.et_confirm_pwd).setText("135790")
        set.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        pause()
        // With a password set, the same line goes to OldPayPwdActivity instead.
        setting.findViewById<View>(R.id.changetradepwd_line).performClick()
        val old = follow(setting, OldPayPwdActivity::class.java)
        old.findViewById<EditText>(R.id.et_old_pwd).setText("246810")
        old.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        // 246810 is not the 135790 just set, so it is refused. The right one leads on to
        // NewPayPwdActivity.
        assertEquals("支付密码错误", lastToast())
        old.findViewById<EditText>(R.id.et_old_pwd).setText("135790")
        pause()
        old.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        follow(old, NewPayPwdActivity::class.java)
    }

    @Test
    fun thePartnerLogsOutFromTheSettings() {
        signIn()
        // The remembered-password flag is set by hand so the logout can be seen removing it.
        qpos().edit().putString("ifSavePwd", "true").commit()
        val setting = launch(SettingActivity::class.java)
        setting.findViewById<View>(R.id.btn_login).performClick()
        follow(setting, LoginPwdActivity::class.java)
        // Logout removes the key outright, not just its value.
        assertFalse(qpos().contains("ifSavePwd"))
    }
}
