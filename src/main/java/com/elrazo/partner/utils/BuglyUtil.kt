package com.elrazo.partner.utils

import com.tencent.bugly.beta.Beta

/**
 * 描述: Bugly 的设置，须在 Bugly.init 之前调用
 */
object BuglyUtil {

    fun init() {
        // 版本更新由应用自己的检查（UpdateAppService / 主页）负责，不用 Bugly 的自动升级检查
        Beta.autoCheckUpgrade = false
        Beta.autoCheckAppUpgrade = false
    }
}
