// Stand-in for the Etop on-device bank-card recognition SDK (com.etop.BankCard): starts, but
// recognises nothing: ScanImage leaves the result buffer empty and answers non-zero.
package com.etop.BankCard;

import android.app.Activity;
import android.telephony.TelephonyManager;

public class BankCardAPI {

    private static final int NOT_RECOGNISED = -1;

    public int ScanStart(String dataPath, String userIdPath, String userId, int type, int mode,
                         TelephonyManager telephonyManager, Activity activity) {
        return 0;
    }

    public int ScanImage(String filePath, char[] result) {
        return NOT_RECOGNISED;
    }

    public void ScanEnd() {
    }
}
