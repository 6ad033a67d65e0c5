/*
 * Serializes mobileDeviceTypeEnum_enum as one JSON string and parses it back; the object is a
 * singleton with no fields, so one instance serves every call.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.mobileDeviceTypeEnum_enum

public object mobileDeviceTypeEnum_enum_ResponseAdapter : Adapter<mobileDeviceTypeEnum_enum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      mobileDeviceTypeEnum_enum {
    // A null from nextString fails at the !! rather than producing a value.
    val rawValue = reader.nextString()!!
    return mobileDeviceTypeEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: mobileDeviceTypeEnum_enum,
  ) {
    writer.value(value.rawValue)
  }
}
