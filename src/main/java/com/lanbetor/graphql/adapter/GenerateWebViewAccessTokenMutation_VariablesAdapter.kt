/*
 * Writes the single "flow" variable of GenerateWebViewAccessTokenMutation as a string; fromJson
 * always throws, because variables are never read back.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.GenerateWebViewAccessTokenMutation

object GenerateWebViewAccessTokenMutation_VariablesAdapter : Adapter<GenerateWebViewAccessTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateWebViewAccessTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateWebViewAccessTokenMutation) {
    // flow goes through StringAdapter, so it must be a non-null String; this method writes just
    // this one pair and opens no object.
    writer.name("flow")
    StringAdapter.toJson(writer, customScalarAdapters, value.flow)
  }
}
