// Stand-in for the firebase-config-ktx extension (not served here): Firebase.remoteConfig on the
// Firebase object that firebase-common-ktx provides.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
