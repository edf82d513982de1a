/*
 * Checks and requests runtime permissions for an activity. deniedPermissions filters the list down
 * to those not yet granted. checkMorePermissions sorts that result into one of three callbacks
 * without asking the user. The request methods hand permissions to the system dialog, whose answer
 * returns through the activity's onRequestPermissionsResult with the given requestCode.
 * toAppSetting opens the app's settings page, the only place left to grant a permission once the
 * user chose not to be asked again.
 */
package com.pos.fuyu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检测与申请
 */
public class PermissionUtil {

    public interface PermissionCheckCallBack {

        /**
         * 权限都已授予
         */
        void onHasPermission();

        /**
         * 有权限被拒绝过，但没有勾选不再提示
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * 有权限未授予，且不再提示（或从未申请过）
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * 检测多个权限，只检测不申请，结果交给 callBack
     */
    public static void checkMorePermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> denied = deniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        String[] deniedArray = denied.toArray(new String[0]);
        // One permission with a rationale is enough to choose the "turned down" case, and the
        // callback still gets every denied permission. The rationale flag is false both before the
        // first request and after "don't ask again", so both reach the last callback.
        for (String permission : deniedArray) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                callBack.onUserHasAlreadyTurnedDown(deniedArray);
                return;
            }
        }
        callBack.onUserHasAlreadyTurnedDownAndDontAsk(deniedArray);
    }

    /**
     * 申请全部权限
     */
    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 只申请尚未授予的权限
     */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> denied = deniedPermissions(activity, permissions);
        if (!denied.isEmpty()) {
            requestMorePermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static List<String> deniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
