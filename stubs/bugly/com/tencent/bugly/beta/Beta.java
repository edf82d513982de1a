// Stand-in for Tencent Bugly's Beta (upgrades and Tinker hot patches): the upgrade service can't be had
// here, so there is never upgrade info, a check finds no new version and no patch arrives.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

public class Beta {

    public static boolean autoCheckUpgrade = true;
    public static boolean autoCheckAppUpgrade = true;
    public static String strNotificationDownloading = "正在下载";
    public static UpgradeStateListener upgradeStateListener;
    public static BetaPatchListener betaPatchListener;

    public static void installTinker() {
    }

    public static Object getUpgradeInfo() {
        return null;
    }

    public static void checkUpgrade() {
        checkUpgrade(false, false);
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (upgradeStateListener != null) {
            upgradeStateListener.onUpgradeNoVersion(isManual);
        }
    }
}
