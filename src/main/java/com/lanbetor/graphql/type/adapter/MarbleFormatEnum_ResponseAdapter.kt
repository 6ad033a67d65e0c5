/*
 * Maps MarbleFormatEnum to and from its JSON string form. fromJson reads one string token and
 * resolves it through MarbleFormatEnum.safeValueOf, while toJson emits rawValue, so both
 * directions use the rawValue strings rather than Kotlin constant names.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.MarbleFormatEnum

object MarbleFormatEnum_ResponseAdapter : Adapter<MarbleFormatEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarbleFormatEnum {
    val rawValue = reader.nextString()!!
    return MarbleFormatEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MarbleFormatEnum,
  ) {
    writer.value(value.rawValue)
  }
}
