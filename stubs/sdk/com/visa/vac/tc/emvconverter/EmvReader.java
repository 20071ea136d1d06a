// Stands in for the Visa thin client's card-reader interface (com.visa.vac.tc.emvconverter.EmvReader):
// the methods com.app.payment.TransactionProcessor implements.
package com.visa.vac.tc.emvconverter;

import android.app.Activity;

public abstract class EmvReader {
    public abstract int getActiveInterface();

    public abstract int getInterfaceType();

    public abstract boolean isCardPresent();

    public abstract boolean start();

    public abstract byte[] sendAndReceive(byte[] command) throws Exception;

    public abstract void sendCancel();

    public abstract void stop();

    public abstract void updateActivity(Activity activity);
}
