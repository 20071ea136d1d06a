// Stands in for the Visa thin client's entry point (com.visa.vac.tc.VACThinClient): only the members
// com.app.payment.TransactionProcessor calls. There is no EMV kernel here, so a started transaction
// ends terminated without talking to the card.
package com.visa.vac.tc;

import android.content.Context;

import com.visa.vac.tc.emvconverter.Transaction;

import java.util.Map;

public final class VACThinClient {
    private static VACThinClient instance;

    private VACThinClient() {
    }

    public static VACThinClient getInstance() {
        if (instance == null) {
            instance = new VACThinClient();
        }
        return instance;
    }

    public void init(Context context, String first, String second, Object options) {
    }

    public void clearInternalData() {
    }

    public void startTransaction(Context context, Transaction transaction, TransactionCallback callback,
            Map<Object, Object> tags) {
        transaction.finalStatus = "TERMINATED";
    }

    public interface TransactionCallback {
        void onCVM(int cvmResult, Transaction transaction);

        void onComplete(int status, Transaction transaction);

        void onFailure(int code, Transaction transaction);

        void onProgress(int progressType, Transaction transaction);
    }
}
