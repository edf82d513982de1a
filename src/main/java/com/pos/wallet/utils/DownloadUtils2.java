/*
 * Downloads an APK with the system DownloadManager, then opens the package installer for it and
 * notifies a listener. downloadAPK enqueues the request, remembers its id and registers a receiver
 * for completion broadcasts on the application context. The receiver ignores other downloads,
 * unregisters itself, looks up the file and starts the install screen.
 */
package com.pos.wallet.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

/**
 * 用系统下载管理器下载 APK，下载完成后打开安装界面
 */
public class DownloadUtils2 {

    public interface InstallAPPListener {
        /**
         * 下载完成、安装界面已打开
         */
        void onInstallAppListener();
    }

    private final Context context;
    private InstallAPPListener listener;
    private long downloadId = -1;

    public DownloadUtils2(Context context) {
        this.context = context;
    }

    public void setListener(InstallAPPListener listener) {
        this.listener = listener;
    }

    public void downloadAPK(String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves the file under the app's external files directory in Download with the given name,
        // a location the app can write without a storage permission.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // Unregisters before the file lookup, so a missing file below still leaves no receiver
            // registered.
            context.getApplicationContext().unregisterReceiver(this);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri apk = manager.getUriForDownloadedFile(downloadId);
            if (apk == null) {
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apk, "application/vnd.android.package-archive");
            // The read grant lets the installer open the download's content URI; NEW_TASK is
            // needed because context may not be an activity.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
            if (listener != null) {
                listener.onInstallAppListener();
            }
        }
    };
}
