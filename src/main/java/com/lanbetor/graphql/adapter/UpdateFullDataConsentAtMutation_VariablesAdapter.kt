package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.UpdateFullDataConsentAtMutation
import k7.d_2

@Suppress("unused")
public object UpdateFullDataConsentAtMutation_VariablesAdapter :
    Adapter<UpdateFullDataConsentAtMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateFullDataConsentAtMutation {
    // Always throws IllegalStateException; only toJson is meant to run for these variables.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateFullDataConsentAtMutation
  ) {
    // Both variables are written every time, userId first, through the same adapters used for the
    // Returning fields of matching names.
    writer.name("userId")
    d_2.e.toJson(writer, customScalarAdapters, value.userId)
    writer.name("isFullDataOptInEnabled")
    d_2.d.toJson(writer, customScalarAdapters, value.isFullDataOptInEnabled)
  }
}
