/*
 * Converts appMetaEnum_enum between its Kotlin value and a single JSON string token, in both
 * directions.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.appMetaEnum_enum

public object appMetaEnum_enum_ResponseAdapter : Adapter<appMetaEnum_enum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      appMetaEnum_enum {
    // fromJson expects the current token to be a string, and a null result stops at the !! with a
    // NullPointerException before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return appMetaEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: appMetaEnum_enum,
  ) {
    writer.value(value.rawValue)
  }
}
