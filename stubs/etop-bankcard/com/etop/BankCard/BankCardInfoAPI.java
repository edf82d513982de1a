// Stand-in for the Etop SDK's card-information lookup (com.etop.BankCard): knows no card, so each
// slot of the answer is an empty string.
package com.etop.BankCard;

import java.util.Arrays;

public class BankCardInfoAPI {

    private static final int NOT_FOUND = -1;

    public int InitCardInfo() {
        return 0;
    }

    public int GetCardInfo(char[] cardNumber, String[] info) {
        Arrays.fill(info, "");
        return NOT_FOUND;
    }

    public void UninitCardInfo() {
    }
}
