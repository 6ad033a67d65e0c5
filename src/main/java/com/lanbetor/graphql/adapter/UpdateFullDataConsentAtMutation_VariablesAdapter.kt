/*
 * Writes the userId and isFullDataOptInEnabled variables of the consent mutation as fields of an
 * already open JSON object. Reading is not supported and always throws.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.UpdateFullDataConsentAtMutation

@Suppress("unused")
public object UpdateFullDataConsentAtMutation_VariablesAdapter :
    Adapter<UpdateFullDataConsentAtMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateFullDataConsentAtMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateFullDataConsentAtMutation
  ) {
    writer.name("userId")
    // userId goes through AnyAdapter, so it is written as whatever JSON value its runtime type
    // maps to, with no conversion here.
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("isFullDataOptInEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isFullDataOptInEnabled)
  }
}
