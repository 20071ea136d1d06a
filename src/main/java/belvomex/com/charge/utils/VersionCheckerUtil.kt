package belvomex.com.charge.utils

import belvomex.com.charge.data.database.PrefsModels
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

object VersionCheckerUtil {

    /**
     * Checks if the current app version is compatible with the minimum required version from Firebase Remote Config.
     *
     * @param minimumVersionKey The key for the minimum version in Remote Config
     * @param onResult Callback with true if current version is compatible, false if update is required
     */
    fun checkAppVersion(
        minimumVersionKey: String,
        onResult: (Boolean) -> Unit
    ) {
        val remoteConfig = Firebase.remoteConfig

        val task = remoteConfig.fetchAndActivate()
        // A failed fetch, including no network, reports the app as compatible.
        task.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val minVersion = remoteConfig.getString(minimumVersionKey)
                val context = PrefsModels.context
                val currentVersion = context.packageManager
                    .getPackageInfo(context.packageName, 0).versionName ?: ""
                val req = compareVersions(currentVersion, minVersion)
                // An equal version counts as compatible; only a lower current version reports
                // false.
                onResult(req >= 0)
            } else {
                // If we can't fetch remote config, default to allowing the app to run
                onResult(true)
            }
        }
    }


    /**
     * Compares two version strings.
     *
     * @param v1 First version string (current version)
     * @param v2 Second version string (minimum required version)
     * @return Negative if v1 < v2, 0 if v1 == v2, positive if v1 > v2
     */
    private fun compareVersions(v1: String, v2: String): Int {
        val v1Parts = v1.split(".")
        val v2Parts = v2.split(".")

        val maxLength = maxOf(v1Parts.size, v2Parts.size)

        for (i in 0 until maxLength) {
            // Missing or non-numeric parts count as 0, so "1.2" equals "1.2.0".
            val v1Part = v1Parts.getOrNull(i)?.toIntOrNull() ?: 0
            val v2Part = v2Parts.getOrNull(i)?.toIntOrNull() ?: 0

            if (v1Part != v2Part) {
                // Parts compare as numbers, not text: "1.3" against "1.10" gives 3 - 10 = -7.
                return v1Part - v2Part
            }
        }

        return 0
    }
}
