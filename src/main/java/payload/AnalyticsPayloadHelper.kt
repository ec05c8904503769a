/*
 * Builds JSON request bodies for meta, query-parameter and log requests, and encrypts an app key
 * into a data field. It also implements several callback interfaces, whose methods mostly return
 * fixed values or hand off to other helpers. The payload builders read request fields through
 * unchecked casts, so a field of another type throws ClassCastException. buildLogsJson turns each
 * log record into an object through buildLogEntry and drops records that fail or come out empty.
 * The companion holds two mutable nullable instance fields, which start as null.
 */
package payload

import android.content.Context
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.Base64
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.appmattus.certificatetransparency.internal.utils.asn1.ASN1Sequence
import com.bumptech.glide.Glide
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.moengage.core.internal.exception.CryptographyFailedException
import com.moengage.core.internal.exception.SecurityModuleMissingException
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AnalyticsPayloadHelper : D5.a_2, I7.f_2, I5.B_2, O3.e_2, X2.x_2, m.u_2, O5.l_2, com.google.gson.internal.l_2, io.sentry.hints.h_2, v3.g_2, z5.g_2 {

    override fun a(menu: m.j_2?, closing: Boolean) {
    }

    override fun b(container: X5.z0_2): Any = AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    override fun c(keyBytes: ByteArray?, value: Any?, digest: MessageDigest?) {
    }

    override fun d(key: z5.f_2?, writer: a8.e_2?) {
    }

    override fun j(key: z5.f_2?): File? {
        return null
    }

    override fun g(menu: m.j_2?): Boolean {
        return false
    }

    /**
     * Returns the selected entry text of a ListPreference. It falls back to a string resource when
     * that entry is missing or empty, and returns null if the second lookup finds nothing.
     */
    override fun e(preference: Preference?): CharSequence? {

        // This cast smart-casts preference for the rest of the method, and a null or
        // non-ListPreference argument throws here.
        preference as ListPreference;

        var entry: CharSequence? = null
        val index = preference.i(preference.r)
        val entries = preference.p
        // A negative index or a null entries array leaves entry null, which leads to the resource
        // fallback below.
        if (index >= 0 && entries != null) {
            entry = entries[index]
        }
        if (TextUtils.isEmpty(entry)) {
            return preference.d.getString(2132017987)
        }
        // Repeats the lookup made above and returns the element only when the index is
        // non-negative and the element is non-null.
        val res = preference.i(preference.r)
        if (res >= 0) {
            val ret = preference.p?.get(res)
            if (ret != null) {
                return ret
            }
        }
        return null
    }

    override fun f(glide: Glide, lifecycle: O5.g_2, treeNode: O5.n_2, context: Context): com.bumptech.glide.j_2 {
        return Lg.c_2(glide, lifecycle, treeNode, context)
    }

    @Throws(IOException::class)
    override fun h(extractor: MediaExtractor, source: Any) {
        // The source must be a ByteBuffer or the cast throws, and the buffer is wrapped before it
        // is handed to the extractor.
        val buffer = source as ByteBuffer
        extractor.setDataSource(I5.A_2(buffer))
    }

    override fun m(retriever: MediaMetadataRetriever, source: Any) {
        // Same wrapping as h, applied to a metadata retriever.
        val buffer = source as ByteBuffer
        retriever.setDataSource(I5.A_2(buffer))
    }

    override fun i(format: F2.q_2?): Int {
        return 1
    }

    /**
     * Every format is reported as unsupported, which matches n throwing for any format.
     */
    override fun l(format: F2.q_2?): Boolean {
        return false
    }

    override fun n(format: F2.q_2): v3.i {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun u(): Any {
        return com.google.gson.internal.k_2(true)
    }

    companion object {
        @JvmField
        var instance: AnalyticsPayloadHelper? = null

        @JvmField
        var secondInstance: AnalyticsPayloadHelper? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun buildMetaJson(request: E9.g_2): JSONObject {
            val requestData = request.l as a8.e_2
            // An existing payload object is reused and modified in place; only when it is absent
            // is a new one created.
            val payload: JSONObject = requestData.e as JSONObject? ?: JSONObject()
            val info = requestData.f as com.google.firebase.messaging.q_2
            val meta = JSONObject()
            meta.put("bid", info.d)
            meta.put("request_time", info.e)
            val res = JSONObject()
            // Stores the negation of the flag, so a true source value is written as false under
            // e_t_p.
            res.put("e_t_p", (info.f as F9.c_2).a.not())
            meta.put("dev_pref", res)
            val integrations = info.g as ArrayList<*>
            // The integrations key is left out when the list is empty.
            if (integrations.isNotEmpty()) {
                meta.put("integrations", x8.l_2.u(integrations))
            }
            payload.put("meta", meta)
            val queryParams = requestData.g
            payload.put("query_params", queryParams)
            return payload
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildQueryParamsJson(request: E9.g_2): JSONObject {
            val res = JSONObject()
            val param = ((request.k as A.e0_2).g as X2.r_2).d
            res.put("query_params", param)
            val integrations = request.l as ArrayList<*>
            // meta is added only for a non-empty integrations list, so an empty list yields an
            // object holding just query_params.
            if (integrations.isNotEmpty()) {
                val meta = JSONObject()
                meta.put("integrations", x8.l_2.u(integrations))
                res.put("meta", meta)
            }
            return res
        }

        @JvmStatic
        fun parsePublicKey(byteArray: ByteArray): t5.a_2 {
            val logger = p5.n_2.a
            // The parsed value must be an ASN1Sequence or this cast throws.
            return t5.a_2(p5.e_2.b(io.sentry.config.a_2.M(byteArray), logger) as ASN1Sequence)
        }

        @JvmStatic
        @Throws(CryptographyFailedException::class, SecurityModuleMissingException::class, JSONException::class)
        fun encryptAppKey(appId: String): JSONObject {
            val res = JSONObject()
            val encryptObject = JSONObject()
            encryptObject.put("app_key", appId)
            // The request body is encrypted with the bundled RSA public key.
            val result = V9.b_2.b(A9.a_2.RSA, Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuejZIFAZj58pWiERt2wmXqdJEJ9Vs3x0ipfO8rncfnUF5OtP1pk0biHuSHi2PWtFd25gmvVlGA8tydOn/eUGsB0Sw8vtTe7/TD+jbz0afS9cqRKAwatVEV7dEdxpYREeyXLb83sXAvfTqnv+C8OyEieWKopbL+3oALMg/4t5QebB90jOaPavFbWyBPpSwDjdI2eMZP82ZQr6Micx3aTKvTCp89Tz5ZqfyUqH6E9ybaneATFMM4gno174+fz1IjJ8G0k/p55/OM+lNFDspfH2qBdnmdZU4IPqd0IcicG5Z1fDeRvhLi6XAto2WSiRoC8wYrvOCkdZLa+DOQErQVph5wIDAQAB", 0), encryptObject.toString())
            // A FAILURE status throws before the result is read.
            if (result.a == A9.d_2.FAILURE) {
                throw CryptographyFailedException("Cryptography failed")
            }

            // A null result also throws, so a returned object always contains data.
            return res.put("data", result.b ?: throw CryptographyFailedException("Encryption failed"))
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            // Path with a single straight segment from (x1, y1) to (x2, y2).
            val res = Path()
            res.moveTo(x1, y1)
            res.lineTo(x2, y2)
            return res
        }
    }

    @Throws(JSONException::class)
    fun buildLogsJson(sdkInstance: y9.A_2, logRequest: E9.g_2): JSONObject {
        val res = JSONObject()
        // This is the request's own JSONObject, so adding session-id below changes the request's
        // query parameters in place.
        val queryParams = (logRequest.g as X2.r_2).d as JSONObject
        val sessionId = logRequest.l as String?
        if (sessionId != null) {
            queryParams.put("session-id", sessionId)
        }
        res.put("query_params", queryParams)
        val logArray = JSONArray()
        // Records for which buildLogEntry returns null or an empty object are skipped, so logs can
        // be shorter than the input list or empty.
        for (orig in logRequest.k as List<D9.e_2>) {
            val entry = buildLogEntry(sdkInstance, orig)
            entry?.let {
                if (it.length() == 0) return@let
                logArray.put(it)
            }
        }
        res.put("logs", logArray)
        return res
    }

    /**
     * Any exception while building a record is logged and turned into null, so one bad record does
     * not stop buildLogsJson.
     */
    private fun buildLogEntry(sdkInstance: y9.A_2, orig: D9.e_2): JSONObject? {
        return try {
            val log = orig.c
            val lakeFields = JSONObject()
            lakeFields.put("msg", log.a)
            val dataArray = JSONArray()
            for (valuePair in log.b as Iterable<D9.d_2>) {
                // Each value is stored as an object, else as an array, else as plain text.
                try {
                    // Each value is tried in turn. For example, "{"k":1}" is stored as an object
                    // and "[1,2]" as an array, while "abc" fails both parses, is logged and is
                    // stored as a string.
                    dataArray.put(JSONObject().put(valuePair.a, JSONObject(valuePair.b)))
                } catch (ex: JSONException) {
                    try {
                        dataArray.put(JSONObject().put(valuePair.a, JSONArray(valuePair.b)))
                    } catch (ex: JSONException) {
                        x9.g_2.a(sdkInstance.d, 1, ex, null, R9.a_2(this, 0), 4)
                        dataArray.put(JSONObject().put(valuePair.a, valuePair.b))
                    }
                }
            }
            // object_data is added only when at least one value was stored, and trace only when it
            // is non-null and not blank.
            if (dataArray.length() != 0) lakeFields.put("object_data", dataArray)
            log.c?.takeIf { !it.isBlank() }?.let { lakeFields.put("trace", it) }

            JSONObject().apply {
                put("log_type", orig.a)
                put("sent_time", orig.b)
                put("lake_fields", lakeFields)
                // This return exits buildLogEntry itself with the built object, not just the apply
                // block.
                return this
            }
        } catch (ex: Throwable) {
            x9.g_2.a(sdkInstance.d, 1, ex, null, R9.a_2(this, 1), 4)
            null
        }
    }

}
