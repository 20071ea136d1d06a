// Stand-in for the MagTek SCRA SDK's reader connection states (com.magtek.mobile.android.mtlib,
// not served here): the states MainActivity shows. MTSCRA posts them as message 0.
package com.magtek.mobile.android.mtlib;

public enum MTConnectionState {
    Disconnected,
    Connecting,
    Error,
    Connected,
    Disconnecting
}
