package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.SetPriceAlertNotificationMutation
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SetPriceAlertNotificationMutation_VariablesAdapter : k7.Adapter<SetPriceAlertNotificationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetPriceAlertNotificationMutation {
    // Variables are write-only, so reading them always throws IllegalStateException.
    throw kotlin.IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPriceAlertNotificationMutation) {
    // toggle is always written, whatever its value.
    writer.Y("toggle")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.toggle)
  }
}
