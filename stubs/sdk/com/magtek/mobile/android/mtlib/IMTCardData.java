// Stand-in for the MagTek SCRA SDK's card data type (com.magtek.mobile.android.mtlib, not served
// here). MTSCRA posts one as message 2 after a swipe; the app only checks its type and then reads
// the card through MTSCRA.getKSN() / getTrack2().
package com.magtek.mobile.android.mtlib;

public interface IMTCardData {
}
