/*
 * Prepares ARouter's route cache and then starts ARouter, at most once per process. The cache
 * entry lists the app's route root class names and records the current version. Because the
 * version matches, ARouter loads those roots and does not scan. The static flag and the
 * synchronized method let many screens call ensureInit without repeating the work.
 */
package com.elrazo.partner.presentation.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 本层的路由在第一个界面打开时才初始化（程序启动时不做）。ARouter 会先按自己的缓存（SP_AROUTER_CACHE：
 * 路由根类名和记下的版本）装载路由表，版本相同时不再扫描 dex；这里把本应用的路由根（本层生成的
 * ARouter$$Root$$app、ARouter$$Providers$$app 和 arouter-api 自带的）连同当前版本写进该缓存，再初始化。
 */
public class RouterBoot {

    /**
     * Guarded by the class lock through the synchronized method; once set, later calls return at
     * once.
     */
    private static boolean initialized;

    public static synchronized void ensureInit(Application application) {
        if (initialized) {
            return;
        }
        try {
            // Supplies the version name and code that are stored next to the route list.
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // Builds the class-name prefix that every generated route root shares; the suffixes
            // below add the group kind and module name.
            String routes = Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR;
            // commit() writes synchronously, so the cache is on disk before ARouter.init reads it.
            application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                            routes + Consts.SUFFIX_ROOT + Consts.SEPARATOR + "app",
                            routes + Consts.SUFFIX_PROVIDERS + Consts.SEPARATOR + "app",
                            routes + Consts.SUFFIX_ROOT + Consts.SEPARATOR + "arouterapi",
                            routes + Consts.SUFFIX_PROVIDERS + Consts.SEPARATOR + "arouterapi")))
                    .putString(Consts.LAST_VERSION_NAME, packageInfo.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, packageInfo.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, nothing is written and ARouter.init still runs with
            // whatever cache it already has.
            e.printStackTrace();
        }
        ARouter.init(application);
        // Set even after a failed cache write, so init is never retried.
        initialized = true;
    }
}
