/*
 * Password change screen that hands button clicks to ModifyPwdPresenter, exposes the four text
 * fields to it, and shows the presenter's results. After a code is sent it starts a 60-second
 * CountTimeUtils countdown whose ticks come back as TimeTaskEvents on the event bus tagged
 * "pwd_reset_type", driving the send button's label and enabled state. initState must run before
 * sendSuccess, which dereferences timeTaskEvent with !!.
 */
package com.elrazo.partner.view.user.activity.modify.pwd

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.NavigationManager
import kotlinx.android.synthetic.main.user_activity_modify_pwd.*

class ModifyPwdActivity : BackBaseActivity<ModifyPwdContract.View, ModifyPwdPresenter>()
        , ModifyPwdContract.View {

    // Tag object handed to the countdown; its type lets onEventReceived pick out this screen's
    // ticks.
    private var timeTaskEvent: TimeTaskEvent? = null

    private var countTimer: CountTimeUtils? = null

    override fun createPresenter(): ModifyPwdPresenter? {

        return ModifyPwdPresenter()
    }

    override val layoutId: Int
        get() = R.layout.user_activity_modify_pwd

    override fun initData() {
        super.initData()

        //点击监听
        mConfirm.setOnClickListener(this)
        mSend.setOnClickListener(this)
    }

    override fun initState() {
        super.initState()

        setActionBarTitle(resources.getString(R.string.mine_modify_login_pwd))

        timeTaskEvent = TimeTaskEvent()
        timeTaskEvent?.type = "pwd_reset_type"
        countTimer = CountTimeUtils()
    }

    //返回可用的事件
    override fun useEventBus() =  true

    //接收到分发到事件
    override fun onEventReceived(event: BaseEvent) {
        // Events that are not TimeTaskEvents are ignored, and a tick does not replace the stored
        // event.
        val timeTaskEvent = event as? TimeTaskEvent ?: return
        //判断是否是自己的请求事件
        if ("pwd_reset_type" == timeTaskEvent!!.type) {

            // At 0 the button is re-enabled with the reacquire text; any other count, e.g. 42,
            // shows "42s" and keeps it disabled.
            if (0 == timeTaskEvent!!.count.toInt()) {

                mSend.text = resources.getString(R.string.res_reacquire)

                mSend.isEnabled = true

            } else {

                mSend.isEnabled = false

                mSend.text = "${timeTaskEvent!!.count}s"
            }
        }
    }

    //页面销毁
    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown by the same tag so ticks stop once the screen is gone.
        CountTimeUtils.cancel("pwd_reset_type")
    }

    override fun getOldPwd(): String {
        return mOldPwd.text.toString()
    }

    override fun getNewPwd(): String {
        return mNewPwd.text.toString()
    }

    override fun getConfirmPwd(): String {
        return mConfirmPwd.text.toString()
    }

    override fun getCode(): String {
        return mCode.text.toString()
    }

    override fun onMultiClick(v: View) {

        when(v.id){

            R.id.mConfirm->{

                presenter?.confirmModify()
            }

            R.id.mSend->{

                presenter?.sendCode()
            }
        }
    }


    override fun showMessage(info: VerifyCodeInfo ) {

        showToast(info.msg)
    }

    override fun sendSuccess(info: VerifyCodeInfo , isFinish:Boolean) {

        showToast(info.msg)

        // isFinish is true only for a completed password change, which opens the result page;
        // otherwise the code was sent and the countdown starts at 60.
        if (isFinish){
            //打开修改密码结果页
            NavigationManager.openModifyPwdResult(this, navigationParams)
        }else{
            //开始倒计时
            countTimer?.startCountDown(60,timeTaskEvent!!, null)
        }
    }
}
