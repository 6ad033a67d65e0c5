/*
 * Converts SessionParticipantVO to and from a JSON object with the keys publicKey and metadata.
 * Both adapters come from AdapterFactory when the class is constructed. fromJson ignores unknown
 * keys, and it throws when either value is an explicit null or is absent. toJson always writes
 * publicKey first, then metadata.
 */
package com.walletconnect.sign.common.model.vo.clientsync.common

import classadapters.AdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.walletconnect.android.internal.common.model.AppMetaData

internal class SessionParticipantVOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionParticipantVO>() {
    /**
     * Index 0 is publicKey and index 1 is metadata, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("publicKey", "metadata")
    private val stringAdapter: JsonAdapter<String> =
        AdapterFactory.adapter<String>(moshi, String::class.java, "publicKey",
            "moshi.adapter(String::cl\u2026Set(),\n      \"publicKey\")")

    /**
     * The JSON shape of the nested metadata object is left entirely to this AppMetaData adapter.
     */
    private val appMetaDataAdapter: JsonAdapter<AppMetaData> = AdapterFactory.adapter<AppMetaData>(moshi, AppMetaData::class.java,
        "metadata", "moshi.adapter(AppMetaDat\u2026  emptySet(), \"metadata\")")

    override fun toString(): String = "GeneratedJsonAdapter(${"SessionParticipantVO"})"

    override fun fromJson(reader: JsonReader): SessionParticipantVO {
        var publicKey: String? = null
        var metadata: AppMetaData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws unexpectedNull while reading. An absent key is caught only
                // after endObject.
                0 -> publicKey = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey",
                    "publicKey",
                    reader)

                1 -> metadata = this.appMetaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
                    "metadata",
                    reader)
            }
        }
        reader.endObject()
        // Both keys are required: input of {"publicKey":"k"} alone throws missingProperty for
        // metadata.
        return SessionParticipantVO(
            publicKey = publicKey ?: throw Util.missingProperty("publicKey",
                "publicKey", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionParticipantVO?) {
        // Null input throws here, as in the Session adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("publicKey")
        this.stringAdapter.toJson(writer, value_.publicKey)
        writer.name("metadata")
        this.appMetaDataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
