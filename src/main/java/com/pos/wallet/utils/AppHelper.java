/*
 * Queries installed packages, running processes and NFC, and launches the trade component's app.
 * Instances come from a lazily created singleton that holds the application context, which only
 * checkDeviceIsSupportNfc uses. The other instance methods take their own context argument, and
 * wakeAPP is static. isAppExist depends on the -1 that getAppVersion returns for a missing
 * package.
 */
package com.pos.wallet.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.pos.wallet.config.ConstantConfig;

import java.util.List;

/**
 * 本机应用与 NFC 的查询，唤起交易安全控件
 */
public class AppHelper {

    private static AppHelper instance;
    private final Context context;

    private AppHelper(Context context) {
        this.context = context;
    }

    public static AppHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the activity passed in, so no activity is
            // held. Only the first call's context is kept, and later arguments are ignored.
            instance = new AppHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 应用的 versionCode，未安装时为 -1
     */
    public int getAppVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public boolean isAppExist(Context context, String packageName) {
        return getAppVersion(context, packageName) != -1;
    }

    public boolean isAppRunning(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Compares whole process names, so a package running only in a named sub-process
                // such as "pkg:remote" does not count.
                if (packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 启动交易安全控件（未安装时什么也不做）
     */
    public static void wakeAPP(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(ConstantConfig.JPOS_PACK_NAME);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 本机有 NFC 且已开启
     */
    public boolean checkDeviceIsSupportNfc() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
