// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served
// here): only the calls the app makes. There is no config server, so a fetch succeeds at once
// without activating anything new, and every value comes from the defaults, which the app never
// sets: getString answers "" for every key.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Completes successfully with false: nothing was fetched, so nothing new was activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** No value was ever fetched and no defaults are set, so every key reads as "". */
    public String getString(String key) {
        return "";
    }
}
