/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming data message into a system
 * notification. A new token is handed to the shared StripeManager singleton, and a message's
 * optional form URL is stored there too. A tap on the notification opens SplashScreenActivity. The
 * notification channel is created before each notify, so posting works on Android O and later.
 */
package belvomex.com.charge

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import belvomex.com.charge.activities.SplashScreenActivity
import belvomex.com.charge.data.repositories.network.api.StripeManager

/**
 * The channel and the builder must use this same id; on Android O and later, a notification posted
 * to a channel that was never created is not shown.
 */
const val channelId = "notification_channel"

class ChargeFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.d(ContentValues.TAG, "Refreshed token")
        // StripeManager sends it to the backend at once when signed in, else from stripeInit.
        StripeManager.getInstance().firebaseToken = token
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d(ContentValues.TAG, "Message: $message")
        // A message without a data map returns here and posts nothing.
        if (message.data == null) {
            return
        } else {
            var intent = Intent(this, SplashScreenActivity::class.java)
            // Only a message that carries a form URL sends the splash screen down the form path.
            if (!message.data["formUrl"].isNullOrEmpty()) {
                intent.putExtra("surveyForm", 1)
                // The intent carries only the flag value 1, while the URL itself is kept on the
                // StripeManager singleton.
                StripeManager.getInstance().formUrl = message.data["formUrl"] ?: ""
            }
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This runs for every message; creating a channel whose id already exists adds no
                // second channel.
                createNotificationChannel(notificationManager)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 and FLAG_UPDATE_CURRENT reuse one PendingIntent and replace its
            // extras with the latest ones, FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE
            // states the mutability Android 12 requires.
            val pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // Title and body come from the data payload, not a notification payload, and a missing
            // key leaves that text null.
            val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(message.data["title"])
                .setContentText(message.data["body"])
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()

            // The fixed id 1 makes each new message replace the previous notification instead of
            // stacking.
            notificationManager.notify(1, notification)
        }
    }

    fun createNotificationChannel(notificationManager: NotificationManager) {
        val channelName = "channelName"
        val channelDescription = "My channel"
        // High importance lets the system show the notification as a heads-up banner.
        val channelImportance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, channelImportance).apply {
            description = channelDescription
            enableLights(true)
            lightColor = ContextCompat.getColor(this@ChargeFirebaseMessagingService, R.color.cardview_shadow_end_color)
        }
        notificationManager.createNotificationChannel(channel)
    }
}
