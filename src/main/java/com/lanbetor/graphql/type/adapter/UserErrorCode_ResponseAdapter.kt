/*
 * Reads and writes UserErrorCode as a plain JSON string and keeps no state: the string that toJson
 * writes is the rawValue that fromJson later passes to safeValueOf.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.UserErrorCode

public object UserErrorCode_ResponseAdapter : Adapter<UserErrorCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserErrorCode {
    val rawValue = reader.nextString()!!
    return UserErrorCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserErrorCode,
  ) {
    // Only rawValue is written, so the output has the form that fromJson expects to read.
    writer.value(value.rawValue)
  }
}
