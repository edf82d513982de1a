/*
 * Keeps one process-wide stack of the activities that callers register. Any code can then finish
 * the newest activity, all activities of one class, or all of them, or end the process. An entry
 * leaves the stack only through removeActivity or finishActivities.
 */
package com.elrazo.partner.utils

import android.app.Activity
import android.content.Context
import android.os.Process
import java.util.Stack

/**
 * 描述: Activity 栈管理
 */
object AppManager {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * 结束当前（最后加入的）Activity
     */
    fun finishActivity() {
        if (activityStack.isNotEmpty()) {
            activityStack.lastElement().finish()
        }
    }

    /**
     * 结束指定类的所有 Activity
     */
    fun finishActivity(cls: Class<*>) {
        // Matches the exact runtime class, so subclasses of cls are left running.
        activityStack.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    fun finishActivities() {
        // Finishes a snapshot copy, so changes to the stack during the loop don't disturb it, then
        // empties the stack.
        activityStack.toList().forEach { it.finish() }
        activityStack.clear()
    }

    /**
     * 退出应用
     */
    fun exitApp(context: Context? = null) {
        finishActivities()
        Process.killProcess(Process.myPid())
    }
}
