/*
 * Produces the nonce, timestamp and sign parameters for an outgoing OkHttp request. Form fields
 * and query parameters are merged into one working map. The shared nonce and seconds timestamp are
 * added to that map and to the result map, and computeSign hashes the sorted working map plus a
 * host-specific key. Callers get back only those three parameters.
 */
package app.signing

import app.logging.AppLogger
import com.qt.common.http.servertime.ServerTimeManager
import com.qt.common.utils.HashUtils
import com.qt.common.utils.RandomUtils
import okhttp3.FormBody
import okhttp3.Request

/**
 * Computes the request signature and collects the nonce, timestamp and sign
 * parameters for a request.
 *
 * Signing string layout:
 *   sorted(params).map("k=v").joined("&") + "&" + "key" + "=" + key
 */
object RequestSigner {

    /** Returns the nonce, timestamp and sign computed over the form fields and query parameters. */
    fun buildSignedParams(request: Request): Map<String, String> {
        val unsigned = LinkedHashMap<String, String>()
        val signed = LinkedHashMap<String, String>()

        collectFormFields(request, unsigned)
        // Query values are collected second, so they replace form values with the same name.
        collectQueryParams(request, unsigned)

        // Milliseconds truncate to seconds, e.g. 12345678 becomes "12345".
        val timestamp = (ServerTimeManager.currentTimeMillis(request) / 1000).toString()
        val nonce = RandomUtils.randomString()
        // These are added after the fields, so a field named nonce or timestamp is overwritten.
        putNonceAndTimestamp(nonce, timestamp, unsigned)
        putNonceAndTimestamp(nonce, timestamp, signed)

        val signature = computeSign(request, unsigned)
        putSign(signature, signed)
        return signed
    }

    private fun collectFormFields(request: Request, output: MutableMap<String, String>) {
        val body = request.body
        if (body !is FormBody) return

        val size = body.size
        if (size <= 0) return

        var index = 0
        while (true) {
            val next = index + 1
            // Encoded names and values are signed, empty values are skipped, and a repeated name
            // keeps its last value.
            val value = body.encodedValue(index)
            if (!value.isNullOrEmpty()) {
                val name = body.encodedName(index)
                output[name] = value
            }
            if (next >= size) return
            index = next
        }
    }

    private fun collectQueryParams(request: Request, output: MutableMap<String, String>) {
        val names = request.url.queryParameterNames
        for (name in names) {
            if (name.isNullOrEmpty()) continue
            val values = request.url.queryParameterValues(name)
            if (values.size <= 0) continue
            // Only the first value of a repeated parameter counts, and a null or empty one is
            // skipped.
            val value = values[0]
            if (!value.isNullOrEmpty()) output[name] = value
        }
    }

    private fun putNonceAndTimestamp(nonce: String, timestamp: String, output: MutableMap<String, String>) {
        output["nonce"] = nonce
        output["timestamp"] = timestamp
    }

    private fun putSign(signature: String, output: MutableMap<String, String>) {
        output["sign"] = signature
    }

    private fun computeSign(request: Request, params: Map<String, String>): String {
        val key = SignKeyProvider.signKey(request.url.host)
        val raw = buildString {
            var firstEntry = true
            // Keys sort by case-sensitive String order, e.g. {b=2, a=1} with key K gives
            // a=1&b=2&key=K.
            for (entry in params.toSortedMap()) {
                if (firstEntry) {
                    firstEntry = false
                } else {
                    append("&")
                }
                append(entry.key).append("=").append(entry.value)
            }
            append("&").append("key").append("=").append(key)
        }
        // The signing key is masked so it never reaches the log.
        AppLogger.log("sign=" + raw.removeSuffix(key) + "***")
        // A null hash yields an empty sign.
        return HashUtils.hash(raw) ?: ""
    }
}
