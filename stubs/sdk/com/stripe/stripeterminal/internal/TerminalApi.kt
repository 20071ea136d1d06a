// Part of the card-reader SDK stand-in: its calls to the provider REST API at the `charge.url.stripe`
// system property, authorised with the connection token secret.
package com.stripe.stripeterminal.internal

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.stripe.stripeterminal.external.models.TerminalException
import java.io.IOException
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

internal class TerminalApi(private val connectionToken: () -> String) {
    private val client = OkHttpClient()

    fun get(path: String, query: List<Pair<String, String>>): JsonObject {
        val url = url(path).apply { query.forEach { (name, value) -> addQueryParameter(name, value) } }.build()
        return send(Request.Builder().url(url).get())
    }

    fun post(path: String, form: List<Pair<String, String>>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { (name, value) -> add(name, value) } }.build()
        return send(Request.Builder().url(url(path).build()).post(body))
    }

    private fun url(path: String): HttpUrl.Builder =
        (System.getProperty("charge.url.stripe") ?: "https://api.stripe.com/v1/").toHttpUrl()
            .newBuilder().addPathSegments(path)

    private fun send(request: Request.Builder): JsonObject {
        request.header("Authorization", "Bearer ${connectionToken()}")
        try {
            client.newCall(request.build()).execute().use { response ->
                val json = runCatching { JsonParser.parseString(response.body?.string()).asJsonObject }.getOrNull()
                if (response.isSuccessful && json != null) return json
                // Every failure here, whether an HTTP refusal or an IOException, becomes a
                // TerminalException carrying only a message, unlike the SDK's TerminalException,
                // which also carries an error code.
                throw TerminalException(errorMessage(json) ?: "The request failed (HTTP ${response.code}).")
            }
        } catch (e: IOException) {
            throw TerminalException(e.message ?: "The request failed.", e)
        }
    }

    // {"error":{"message":"..."}} from the provider API, {"error":"..."} elsewhere.
    private fun errorMessage(json: JsonObject?): String? {
        val error = json?.get("error") ?: return null
        return when {
            error.isJsonObject -> error.asJsonObject.get("message")?.takeIf { it.isJsonPrimitive }?.asString
            error.isJsonPrimitive -> error.asString
            else -> null
        }
    }
}
