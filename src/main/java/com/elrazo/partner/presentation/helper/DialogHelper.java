/*
 * Answers two permission-request events: a rationale request is repeated at once without showing
 * anything, and a permanent denial opens this app's page in system settings.
 */
package com.elrazo.partner.presentation.helper;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.PermissionUtils;
import com.elrazo.partner.appl.MyApp;

/**
 * 权限申请时的提示：需要说明理由时直接再次申请；被永久拒绝时打开本应用的系统设置页。
 */
public class DialogHelper {

    public static void showRationaleDialog(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }

    public static void showOpenAppSettingDialog() {
        // The "package" URI built from this app's own package name picks which app's details page
        // the settings screen shows.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", MyApp.Companion.instance().getPackageName(), null));
        // NEW_TASK is needed because the start comes from the MyApp context, which is not tied to
        // any activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.Companion.instance().startActivity(intent);
    }
}
