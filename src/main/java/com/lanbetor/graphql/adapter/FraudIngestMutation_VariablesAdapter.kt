/*
 * Writes the five variables of FraudIngestMutation in a fixed order: mutation,
 * pushNotificationToken, pushNotificationProvider, visitorId, payload. fromJson always throws,
 * because these variables are only ever serialised.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.FraudIngestMutation

object FraudIngestMutation_VariablesAdapter : Adapter<FraudIngestMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FraudIngestMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FraudIngestMutation) {
    // Only name/value pairs are emitted, and this method opens no object itself.
    writer.name("mutation")
    // Four of the five values go through StringAdapter, which takes a non-null String, so each of
    // those properties must be set.
    StringAdapter.toJson(writer, customScalarAdapters, value.mutation)
    writer.name("pushNotificationToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushNotificationToken)
    writer.name("pushNotificationProvider")
    // pushNotificationProvider goes through its own type adapter instead of StringAdapter.
    com.lanbetor.graphql.type.adapter.PushNotificationProvider_ResponseAdapter.toJson(writer, customScalarAdapters, value.pushNotificationProvider)
    writer.name("visitorId")
    StringAdapter.toJson(writer, customScalarAdapters, value.visitorId)
    writer.name("payload")
    StringAdapter.toJson(writer, customScalarAdapters, value.payload)
  }
}
