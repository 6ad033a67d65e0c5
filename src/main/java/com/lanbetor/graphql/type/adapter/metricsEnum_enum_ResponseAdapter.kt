/*
 * Turns metricsEnum_enum into a JSON string through rawValue and back through safeValueOf, one
 * token per call.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.metricsEnum_enum

public object metricsEnum_enum_ResponseAdapter : Adapter<metricsEnum_enum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      metricsEnum_enum {
    val rawValue = reader.nextString()!!
    return metricsEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: metricsEnum_enum,
  ) {
    // Emits a bare string value, so when this sits inside an object, the caller must already have
    // written its key.
    writer.value(value.rawValue)
  }
}
