/*
 * Serializes the SetPushNotificationMutation variables as a single toggle boolean; reading
 * variables back from JSON is not supported and throws IllegalStateException.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.SetPushNotificationMutation

object SetPushNotificationMutation_VariablesAdapter : Adapter<SetPushNotificationMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPushNotificationMutation) {
        writer.name("toggle")
        // BooleanAdapter takes a non-null Boolean, so toggle is always written as true or false
        // and never omitted.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.toggle)
    }
}
