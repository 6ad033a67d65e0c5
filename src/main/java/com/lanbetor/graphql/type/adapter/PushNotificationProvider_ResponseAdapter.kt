/*
 * Reads a PushNotificationProvider from a single JSON string through
 * PushNotificationProvider.safeValueOf, and writes one back as its rawValue. Like the other enum
 * adapters here, it keeps no state between calls.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.PushNotificationProvider

object PushNotificationProvider_ResponseAdapter : Adapter<PushNotificationProvider> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PushNotificationProvider {
    val rawValue = reader.nextString()!!
    return PushNotificationProvider.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushNotificationProvider,
  ) {
    writer.value(value.rawValue)
  }
}
