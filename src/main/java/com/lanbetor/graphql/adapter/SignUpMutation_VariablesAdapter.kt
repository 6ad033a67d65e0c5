/*
 * Writes the SignUpMutation variables into the request's JSON object. challenge, signature,
 * deviceFingerprint and gsfId go in as required strings, alongside the optional visitorId and
 * eoaAddress, a userAgent input object and a network enum. Keys come out in the order of the
 * statements. fromJson is not supported and throws IllegalStateException.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.lanbetor.graphql.SignUpMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter
import com.lanbetor.graphql.type.adapter.UserAgentInput_InputAdapter

object SignUpMutation_VariablesAdapter : Adapter<SignUpMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignUpMutation) {
        writer.name("challenge")
        StringAdapter.toJson(writer, customScalarAdapters, value.challenge)
        writer.name("signature")
        StringAdapter.toJson(writer, customScalarAdapters, value.signature)
        writer.name("deviceFingerprint")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceFingerprint)
        // Optional variables are only written when a value was supplied
        if (value.visitorId is Optional.Present) {
            writer.name("visitorId")
            // optional() unwraps the Present value, so a Present holding null still writes the key
            // with a JSON null, whereas Absent writes nothing at all.
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.visitorId)
        }
        if (value.eoaAddress is Optional.Present) {
            writer.name("eoaAddress")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.eoaAddress)
        }
        writer.name("gsfId")
        StringAdapter.toJson(writer, customScalarAdapters, value.gsfId)
        writer.name("userAgent")
        // obj() wraps the UserAgentInput_InputAdapter output in its own JSON object nested under
        // the userAgent key.
        UserAgentInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.userAgent)
        writer.name("network")
        // network is required and is written unconditionally, with no Optional check.
        NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
    }
}
