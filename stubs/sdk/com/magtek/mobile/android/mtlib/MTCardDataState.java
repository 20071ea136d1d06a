// Stand-in for the MagTek SCRA SDK's card data states (com.magtek.mobile.android.mtlib, not
// served here). MTSCRA posts them as message 1.
package com.magtek.mobile.android.mtlib;

public enum MTCardDataState {
    DataNotReady,
    DataReady,
    DataError
}
