// Part of the provider Android SDK stand-in: its calls to the provider REST API at the `charge.url.stripe`
// system property (the local server here), authorised with the publishable key.
package com.stripe.android

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

internal class StripeApiRepository(private val publishableKey: String) {
    fun get(path: String, query: List<Pair<String, String>>): JsonObject {
        val url = url(path).apply { query.forEach { (name, value) -> addQueryParameter(name, value) } }.build()
        return send(Request.Builder().url(url).get())
    }

    fun post(path: String, form: List<Pair<String, String>>, idempotencyKey: String? = null): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { (name, value) -> add(name, value) } }.build()
        val request = Request.Builder().url(url(path).build()).post(body)
        idempotencyKey?.let { request.header("Idempotency-Key", it) }
        return send(request)
    }

    private fun url(path: String): HttpUrl.Builder =
        (System.getProperty("charge.url.stripe") ?: "https://api.stripe.com/v1/").toHttpUrl()
            .newBuilder().addPathSegments(path)

    // A refused request throws with the server's message; a network failure throws its IOException.
    private fun send(request: Request.Builder): JsonObject {
        request.header("Authorization", "Bearer $publishableKey")
        client.newCall(request.build()).execute().use { response ->
            val json = runCatching { JsonParser.parseString(response.body?.string()).asJsonObject }.getOrNull()
            if (response.isSuccessful && json != null) return json
            val error = json?.get("error")
            val message = when {
                error == null -> null
                error.isJsonObject -> error.asJsonObject.get("message")?.takeIf { it.isJsonPrimitive }?.asString
                error.isJsonPrimitive -> error.asString
                else -> null
            }
            throw Exception(message ?: "The request failed (HTTP ${response.code}).")
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
