// Stand-in for the card-reader SDK's entry point (com.stripe.stripeterminal.Terminal, 3.x call shapes).
// Readers are simulated: discovery finds two Bluetooth readers or the phone's own Tap to Pay reader, and
// a tap on the reader is a test card. Payment intents are made, read and confirmed on the provider REST
// API with a connection token from the app's ConnectionTokenProvider. Callbacks run on the Terminal's
// own background thread.
package com.stripe.stripeterminal

import android.content.Context
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.ReaderListener
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.TerminalApi
import com.stripe.stripeterminal.log.LogLevel
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// The simulated readers neither drop their connection nor need software updates, so the
// TerminalListener and ReaderListener the app hands over are never called.
class Terminal private constructor(
    @Volatile private var tokenProvider: ConnectionTokenProvider,
) {
    // One thread runs every operation in the order the app starts them.
    private val worker = Executors.newSingleThreadExecutor { task ->
        Thread(task, "terminal-stand-in").apply { isDaemon = true }
    }
    /**
     * Every queued call shares the worker thread and the cached connection token; initTerminal's
     * context and log level are not used here, whereas the SDK keeps the context and logs at that
     * level.
     */
    private val api = TerminalApi(::connectionToken)

    // Read and written on the worker thread only.
    private var token: String? = null

    @Volatile
    var connectedReader: Reader? = null
        private set

    @Volatile
    var connectionStatus: ConnectionStatus = ConnectionStatus.NOT_CONNECTED
        private set

    /** Reports the simulated readers once; discovery then runs until it is cancelled. */
    fun discoverReaders(
        config: DiscoveryConfiguration,
        discoveryListener: DiscoveryListener,
        callback: Callback,
    ): Cancelable {
        val discovery = Operation(onCanceled = { callback.onSuccess() })
        worker.execute {
            // The configuration's settings, such as its simulated flag and timeout, are not read:
            // only the configuration's type picks the fixed reader list.
            val readers = when (config) {
                is DiscoveryConfiguration.BluetoothDiscoveryConfiguration -> listOf(
                    Reader("STRM2-SIM-0001", "Simulated reader 1", DeviceType.STRIPE_M2),
                    Reader("STRM2-SIM-0002", "Simulated reader 2", DeviceType.STRIPE_M2),
                )
                is DiscoveryConfiguration.LocalMobileDiscoveryConfiguration -> listOf(
                    Reader("COTS-SIM-0001", "Tap to Pay (this device)", DeviceType.COTS_DEVICE),
                )
            }
            if (discovery.isActive) discoveryListener.onUpdateDiscoveredReaders(readers)
        }
        return discovery
    }

    /**
     * The connection configuration and reader listener are ignored, so the reader is not tied to
     * the configuration's location as it is in the SDK.
     */
    fun connectBluetoothReader(
        reader: Reader,
        config: ConnectionConfiguration.BluetoothConnectionConfiguration,
        listener: ReaderListener?,
        connectionCallback: ReaderCallback,
    ) = connect(reader, connectionCallback)

    fun connectLocalMobileReader(
        reader: Reader,
        config: ConnectionConfiguration.LocalMobileConnectionConfiguration,
        connectionCallback: ReaderCallback,
    ) = connect(reader, connectionCallback)

    // A connection starts a session with a fresh connection token.
    private fun connect(reader: Reader, callback: ReaderCallback) = worker.execute {
        connectionStatus = ConnectionStatus.CONNECTING
        token = null
        try {
            connectionToken()
        } catch (e: TerminalException) {
            connectionStatus = if (connectedReader == null) ConnectionStatus.NOT_CONNECTED else ConnectionStatus.CONNECTED
            callback.onFailure(e)
            return@execute
        }
        connectedReader = reader
        connectionStatus = ConnectionStatus.CONNECTED
        callback.onSuccess(reader)
    }

    fun disconnectReader(callback: Callback) = worker.execute {
        if (connectedReader == null) {
            callback.onFailure(TerminalException("No reader is connected."))
            return@execute
        }
        connectedReader = null
        connectionStatus = ConnectionStatus.NOT_CONNECTED
        token = null
        callback.onSuccess()
    }

    fun createPaymentIntent(params: PaymentIntentParameters, callback: PaymentIntentCallback) = run(callback) {
        PaymentIntent.fromJson(
            api.post(
                "payment_intents",
                listOf(
                    "amount" to params.amount.toString(),
                    "currency" to params.currency,
                    "capture_method" to params.captureMethod.code,
                    "payment_method_types[]" to "card_present",
                ),
            ),
        )
    }

    /** Reads an intent made elsewhere (by the app's backend) through its client secret. */
    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) = run(callback) {
        val id = clientSecret.substringBefore("_secret_")
        PaymentIntent.fromJson(api.get("payment_intents/$id", listOf("client_secret" to clientSecret)))
    }

    /** The card tapped on the connected reader becomes a card_present payment method on the intent. */
    fun collectPaymentMethod(paymentIntent: PaymentIntent, callback: PaymentIntentCallback): Cancelable {
        val collection = Operation(onCanceled = { callback.onFailure(TerminalException("The command was canceled.")) })
        worker.execute {
            if (!collection.isActive) return@execute
            val collected = try {
                if (connectedReader == null) throw TerminalException("No reader is connected.")
                // No card is read: a fixed card_present Visa ending in 4242 is created at once,
                // where the SDK waits for the customer to present a card on the reader.
                val paymentMethod = api.post(
                    "payment_methods",
                    listOf("type" to "card_present", "card_present[brand]" to "visa", "card_present[last4]" to "4242"),
                )
                paymentIntent.copy(paymentMethodId = paymentMethod.get("id")?.asString)
            } catch (e: TerminalException) {
                if (collection.finish()) callback.onFailure(e)
                return@execute
            }
            if (collection.finish()) callback.onSuccess(collected)
        }
        return collection
    }

    fun confirmPaymentIntent(paymentIntent: PaymentIntent, callback: PaymentIntentCallback) = run(callback) {
        val id = paymentIntent.id ?: throw TerminalException("The payment intent has no id.")
        val form = listOfNotNull(
            paymentIntent.paymentMethodId?.let { "payment_method" to it },
            paymentIntent.clientSecret?.let { "client_secret" to it },
        )
        PaymentIntent.fromJson(api.post("payment_intents/$id/confirm", form))
    }

    private fun run(callback: PaymentIntentCallback, call: () -> PaymentIntent) = worker.execute {
        val result = try {
            call()
        } catch (e: TerminalException) {
            callback.onFailure(e)
            return@execute
        }
        callback.onSuccess(result)
    }

    // Asked of the app once per session, before the first call that needs it (on the worker thread).
    private fun connectionToken(): String {
        token?.let { return it }
        val result = ArrayBlockingQueue<Any>(1)
        tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) {
                result.offer(token)
            }

            override fun onFailure(e: ConnectionTokenException) {
                result.offer(e)
            }
        })
        return when (val answer = result.poll(60, TimeUnit.SECONDS)) {
            is String -> answer.also { token = it }
            is ConnectionTokenException -> throw TerminalException(answer.message ?: "Fetching a connection token failed.", answer)
            else -> throw TerminalException("No connection token was provided.")
        }
    }

    private inner class Operation(private val onCanceled: () -> Unit) : Cancelable {
        private val done = AtomicBoolean(false)

        val isActive get() = !done.get()

        fun finish() = done.compareAndSet(false, true)

        override fun cancel(callback: Callback) = worker.execute {
            if (finish()) {
                callback.onSuccess()
                onCanceled()
            } else {
                callback.onFailure(TerminalException("The operation has already completed."))
            }
        }
    }

    companion object {
        @Volatile
        private var instance: Terminal? = null

        @JvmStatic
        fun initTerminal(
            context: Context,
            logLevel: LogLevel,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener,
        ) {
            synchronized(this) {
                instance?.also { it.tokenProvider = tokenProvider } ?: run { instance = Terminal(tokenProvider) }
            }
        }

        @JvmStatic
        fun isInitialized() = instance != null

        @JvmStatic
        fun getInstance(): Terminal =
            instance ?: throw IllegalStateException("initTerminal must be called before getInstance.")
    }
}
