package com.elrazo.partner.utils

import android.os.CountDownTimer
import com.elrazo.partner.model.event.TimeTaskEvent
import org.greenrobot.eventbus.EventBus

/**
 * 描述: 验证码等倒计时。每秒以 EventBus 发出 code 为 [EVENT_CODE] 的 TimeTaskEvent（count 为剩余秒数，结束时为 0）；
 * 进行中的倒计时按 type 记在 [taskMap] 里，页面关闭后重开也能接着显示。
 */
class CountTimeUtils {

    /**
     * @param seconds 倒计时秒数
     * @param event   带 type 的事件，每秒发出一次
     * @param onFinish 倒计时结束后调用
     */
    fun startCountDown(seconds: Long, event: TimeTaskEvent, onFinish: (() -> Unit)?) {
        val type = event.type ?: ""
        cancel(type)
        event.code = EVENT_CODE
        event.count = seconds
        event.timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                event.count = (millisUntilFinished + 999) / 1000
                EventBus.getDefault().post(event)
            }

            override fun onFinish() {
                taskMap.remove(type)
                event.count = 0
                EventBus.getDefault().post(event)
                onFinish?.invoke()
            }
        }
        taskMap[type] = event
        event.timer?.start()
    }

    companion object {

        const val EVENT_CODE = 1000004

        /**
         * 进行中的倒计时，key 为 type
         */
        val taskMap = HashMap<String, TimeTaskEvent>()

        /**
         * 取消某个 type 的倒计时
         */
        fun cancel(type: String) {
            taskMap.remove(type)?.timer?.cancel()
        }
    }
}
