/*
 * Maps withdrawProviderEnum_enum to and from a single JSON string, writing rawValue and reading
 * back through safeValueOf, with no state shared between calls.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.withdrawProviderEnum_enum

public object withdrawProviderEnum_enum_ResponseAdapter : Adapter<withdrawProviderEnum_enum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      withdrawProviderEnum_enum {
    // The !! means a null string read here throws a NullPointerException instead of yielding a
    // value.
    val rawValue = reader.nextString()!!
    return withdrawProviderEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: withdrawProviderEnum_enum,
  ) {
    writer.value(value.rawValue)
  }
}
