// Stand-in for the MagTek SCRA SDK's connection types (com.magtek.mobile.android.mtlib, not
// served here): the app only uses the audio-jack reader.
package com.magtek.mobile.android.mtlib;

public enum MTConnectionType {
    Audio
}
