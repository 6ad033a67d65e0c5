package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.SetPriceAlertNotificationMutation
import k7.Adapters

object SetPriceAlertNotificationMutation_VariablesAdapter : k7.Adapter<SetPriceAlertNotificationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetPriceAlertNotificationMutation {
    // Variables are write-only, so reading them always throws IllegalStateException.
    throw kotlin.IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPriceAlertNotificationMutation) {
    // toggle is always written, whatever its value.
    writer.name("toggle")
    Adapters.d.toJson(writer, customScalarAdapters, value.toggle)
  }
}
