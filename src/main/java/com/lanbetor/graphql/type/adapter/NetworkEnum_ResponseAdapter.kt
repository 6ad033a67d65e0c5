/*
 * Converts NetworkEnum between a JSON string token and the enum. Reading passes the string to
 * NetworkEnum.safeValueOf, and writing emits rawValue, so the wire form is always the rawValue
 * string.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.NetworkEnum

object NetworkEnum_ResponseAdapter : Adapter<NetworkEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkEnum {
    val rawValue = reader.nextString()!!
    return NetworkEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkEnum,
  ) {
    writer.value(value.rawValue)
  }
}
