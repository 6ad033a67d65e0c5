/*
 * Serializes the single toggle variable of SetPriceAlertNotificationMutation as a JSON boolean;
 * reading variables back is not supported.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.SetPriceAlertNotificationMutation

object SetPriceAlertNotificationMutation_VariablesAdapter : Adapter<SetPriceAlertNotificationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetPriceAlertNotificationMutation {
    // Any call that tries to read these variables throws, so this adapter is only for writing.
    throw kotlin.IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPriceAlertNotificationMutation) {
    writer.name("toggle")
    // BooleanAdapter has no nullable wrapper, so toggle is always written as true or false.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.toggle)
  }
}
