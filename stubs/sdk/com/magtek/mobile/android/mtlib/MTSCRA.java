// Stand-in for the MagTek SCRA audio-jack card reader SDK's MTSCRA (com.magtek.mobile.android.mtlib,
// not served here): only the calls MainActivity makes, with no reader hardware behind it.
//
// Events go to the Handler given to the constructor as Messages (what = code, obj = value):
//   0  reader connection state, obj = MTConnectionState
//   1  card data state,         obj = MTCardDataState
//   2  card data received,      obj = IMTCardData (then getKSN() / getTrack2() give the card)
//
// No reader is ever attached, so openDevice() posts Connecting and then Disconnected, and the
// device stays not connected.
//
// Tests: simulateSwipe(ksnHex, encryptedTrack2Hex) plays a reader that is attached and swiped: it
// marks the device connected (posting Connected if it was not), stores the KSN and the encrypted
// track 2 (hex, as the reader reports them), then posts DataReady (1) and the card data (2).
// getLastInstance() returns the MTSCRA made last (MainActivity keeps its own in a private field).
package com.magtek.mobile.android.mtlib;

import android.content.Context;
import android.os.Handler;

public class MTSCRA {

    private static final int EVENT_STATE = 0;
    private static final int EVENT_CARD_DATA_STATE = 1;
    private static final int EVENT_CARD_DATA = 2;

    private static MTSCRA lastInstance;

    private final Handler handler;
    private MTConnectionType connectionType;
    private String address = "";
    private boolean connectionRetry;
    private boolean connected;
    private String ksn = "";
    private String track2 = "";

    public MTSCRA(Context context, Handler handler) {
        this.handler = handler;
        synchronized (MTSCRA.class) {
            lastInstance = this;
        }
    }

    public static synchronized MTSCRA getLastInstance() {
        return lastInstance;
    }

    public void setConnectionType(MTConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConnectionRetry(boolean retry) {
        this.connectionRetry = retry;
    }

    public synchronized boolean isDeviceConnected() {
        return connected;
    }

    /** With no reader on the audio jack the attempt ends disconnected. */
    public synchronized void openDevice() {
        if (connected) {
            return;
        }
        post(EVENT_STATE, MTConnectionState.Connecting);
        post(EVENT_STATE, MTConnectionState.Disconnected);
    }

    public synchronized void closeDevice() {
        if (!connected) {
            return;
        }
        connected = false;
        post(EVENT_STATE, MTConnectionState.Disconnecting);
        post(EVENT_STATE, MTConnectionState.Disconnected);
    }

    /** The KSN of the last swipe as hex, "" before any swipe. */
    public synchronized String getKSN() {
        return ksn;
    }

    /** The encrypted track 2 of the last swipe as hex, "" before any swipe. */
    public synchronized String getTrack2() {
        return track2;
    }

    /** See the header: a reader attached and a card swiped with this KSN and encrypted track 2. */
    public synchronized void simulateSwipe(String ksnHex, String encryptedTrack2Hex) {
        if (!connected) {
            connected = true;
            post(EVENT_STATE, MTConnectionState.Connected);
        }
        ksn = ksnHex;
        track2 = encryptedTrack2Hex;
        post(EVENT_CARD_DATA_STATE, MTCardDataState.DataReady);
        post(EVENT_CARD_DATA, new CardData());
    }

    private void post(int what, Object obj) {
        handler.obtainMessage(what, obj).sendToTarget();
    }

    private static final class CardData implements IMTCardData {
    }
}
