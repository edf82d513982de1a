// Stand-in for the NFC card-reader SDK listener com.vellevan.interfaces.NFCToolListener: the reading
// steps and the trade result, as ProcessActivity implements them.
package com.vellevan.interfaces;

import com.vellevan.model.Result;

public interface NFCToolListener {

    void onMessage(String message);

    void onNfcEnabled();

    void onNfcDisabled();

    void onReadingCard();

    void onCardDetected();

    void onReSwipeCard();

    void onWaitingCard();

    void onTrading();

    void onReadCardSuccess(String cardNo);

    void onTradeResult(Result result, Result.TradeType tradeType);

    /**
     * The reader asks for the card PIN; the answer is the PIN as entered (null cancels).
     */
    String onInputPin(String pin);
}
