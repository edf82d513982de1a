package com.elrazo.partner.data.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elrazo.partner.appl.MyApp;

/**
 * 查询设备当前是否连着网络。
 */
public class NetworkChecker {

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApp.Companion.instance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
