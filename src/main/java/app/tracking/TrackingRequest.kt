/*
 * Builds one tracking call. buildPayload turns the constructor values into a flat map of short
 * keys, and buildUrl adds the SDK version and integration tools to the endpoint as query
 * parameters. Most identifier entries are wrapped as a status "s" (0 present, -1 missing) plus a
 * value "v".
 */
package app.tracking

import android.net.Uri
import network.http.RequestSpec
import org.json.JSONObject
import payload.JsonEntry

/**
 * 追踪请求构建器
 */
class TrackingRequest(
    val endpointUrl: String,
    val publicApiKey: String,
    val androidId: String,
    val secondaryId: String?,
    val externalId: String?,
    val deviceId: String,
    val signals: List<JsonEntry>,
    val tags: Map<String, Any?>,
    val version: String,
    val packageName: String,
    val debug: Boolean,
    val integrationInfo: List<Pair<String, String>>,
    val linkedId: String
) : RequestSpec {
    private val schemaVersion: Int = 2

    override fun getSchemaVersion(): Int = schemaVersion

    override fun getHeaders(): Map<String, String> = mapOf(
        "Content-Type" to "application/json"
    )

    override fun buildPayload(): Map<String, Any> {
        val payload = HashMap<String, Any>()

        // 基础字段
        payload["c"] = publicApiKey
        payload["url"] = packageName

        // 调试模式
        if (debug) {
            // The debug key is only added when debug is true; otherwise it is left out rather than
            // sent as 0.
            payload["cbd"] = 1
        }

        // 链接ID
        if (linkedId.isNotEmpty()) {
            payload["lid"] = linkedId
        }

        // 标签
        if (tags.isNotEmpty()) {
            payload["t"] = tags
        }

        // Android ID
        payload["a1"] = mapOf("v" to androidId, "s" to 0)

        // 副标识 - a3（缺失时状态为 -1）
        payload["a3"] = if (!secondaryId.isNullOrEmpty()) {
            mapOf("s" to 0, "v" to secondaryId)
        } else {
            mapOf("s" to -1)
        }

        // 备用标识（可为null）- a2
        val a2Value = if (!externalId.isNullOrEmpty()) {
            externalId
        } else {
            null
        }
        // a2Value is null when externalId is null or "", so both cases send {"s": -1}.
        payload["a2"] = if (a2Value != null) {
            mapOf("s" to 0, "v" to a2Value)
        } else {
            mapOf("s" to -1)
        }

        // JSON格式的设备信息（s67）
        payload["s67"] = mapOf(
            "v" to mapOf(
                "deviceId" to deviceId,
                "type" to "android"
            ),
            "s" to 0
        )

        // 所有信号字段
        for (signal in signals) {
            // Signals are written last, so a signal whose name matches an earlier key, such as
            // "a1", replaces that entry, and a later duplicate name wins. "v" is left out when the
            // value is null.
            payload[signal.name] = JSONObject(
                listOfNotNull(
                    "s" to signal.state.code,
                    signal.value?.let { "v" to it }
                ).toMap()
            )
        }

        return payload
    }

    override fun buildUrl(): String {
        val builder = Uri.parse(endpointUrl).buildUpon()

        // SDK 版本信息
        builder.appendQueryParameter("ci", "android/$version")

        // 集成工具信息
        for ((tool, toolVersion) in integrationInfo) {
            // Each pair adds its own repeated "ii" parameter, for example ("flutter", "3.0") adds
            // ii=flutter/3.0 before encoding.
            builder.appendQueryParameter("ii", "$tool/$toolVersion")
        }

        return builder.build().toString()
    }
}
