/*
 * Keeps one process-wide list of weak references to activities, appended by addActivity in the
 * order they open, so the list does not keep finished screens in memory.
 */
package com.elrazo.partner.presentation.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录本层打开过的界面（弱引用，不阻止回收），退出登录时按打开顺序从最后一个往前关闭。
 */
public class ActivitysManager {

    private static final ActivitysManager INSTANCE = new ActivitysManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivitysManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 关闭最后打开的 count 个仍在运行的界面。
     */
    public void finishFinalActivity(int count) {
        // Walks from newest to oldest and removes every entry it visits. Cleared or
        // already-finishing entries are dropped without counting toward count, e.g. with count 2
        // and the newest already finishing, it finishes the next two live ones.
        for (int i = activities.size() - 1; i >= 0 && count > 0; i--) {
            Activity activity = activities.remove(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                count--;
            }
        }
    }
}
