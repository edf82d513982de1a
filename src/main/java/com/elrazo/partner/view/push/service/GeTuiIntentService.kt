/*
 * Receives pass-through push messages and posts each payload, as a string, to the application's
 * handler under the push-jump message code.
 */
package com.elrazo.partner.view.push.service

import android.content.Context
import android.os.Message
import com.elrazo.partner.appl.MyApp
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage

/**
 * @description 个推透传消息接收服务：消息的 payload（JSON）交给 MyApp 的 handler 跳转
 */
class GeTuiIntentService : GTIntentService() {

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        // If the message or its payload is missing, the method returns here without posting
        // anything.
        val payload = msg?.payload ?: return
        val message = Message.obtain()
        message.what = MyApp.MyHandler.MSG_PUSH_JUMP
        // Kotlin's String(ByteArray) decodes the payload bytes as UTF-8.
        message.obj = String(payload)
        MyApp.sendToHandler(message)
    }
}
