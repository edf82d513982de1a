// Stand-in for the NFC card-reader SDK com.vellevan.nfctool.NFCTool. There is no card reader here:
// initNFC reports whether the phone has NFC at all (onNfcEnabled / onNfcDisabled), and every pay()
// ends at once with a failed trade result (respCode "NC", no card or reading device present) through
// the listener's onTradeResult, which is the callers' error path. No card data is ever read.
package com.vellevan.nfctool;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.vellevan.interfaces.NFCToolListener;
import com.vellevan.model.Result;
import com.vellevan.model.TradeData;

public class NFCTool {

    private static NFCTool instance;

    private final Activity activity;
    private NFCToolListener listener;

    private NFCTool(Activity activity) {
        this.activity = activity;
    }

    public static NFCTool getInstance(Activity activity) {
        if (instance == null) {
            instance = new NFCTool(activity);
        }
        return instance;
    }

    public void initNFC(NFCToolListener listener) {
        this.listener = listener;
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null && adapter.isEnabled()) {
            listener.onNfcEnabled();
        } else {
            listener.onNfcDisabled();
        }
    }

    /**
     * A card tag would arrive here; none does.
     */
    public void onNewIntent(Intent intent) {
    }

    public void pay(TradeData tradeData) {
        if (listener == null) {
            return;
        }
        Result result = new Result();
        result.setRespCode("NC");
        result.setRespMsg("未检测到读卡设备或卡片");
        result.setAmount(tradeData.getAmount());
        listener.onTradeResult(result, Result.TradeType.Pay);
    }

    public void release() {
        listener = null;
        instance = null;
    }
}
