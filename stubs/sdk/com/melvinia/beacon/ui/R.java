// Stand-in for the support-chat SDK's own resource class com.melvinia.beacon.ui.R (vendor-renamed,
// not served here): its two colours point at framework colours, so the app's res stays untouched.
package com.melvinia.beacon.ui;

public final class R {

    public static final class color {
        public static final int hs_beacon_feedback_char_count_error_color = android.R.color.holo_red_dark;
        public static final int hs_beacon_feedback_char_count_warning_color = android.R.color.holo_orange_dark;
    }
}
