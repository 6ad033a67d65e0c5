/*
 * Maps Status to and from a JSON string: toJson emits rawValue, and fromJson turns that text back
 * into a Status through safeValueOf.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.Status

public object Status_ResponseAdapter : Adapter<Status> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Status {
    // The !! turns a null string from the reader into a NullPointerException.
    val rawValue = reader.nextString()!!
    return Status.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Status,
  ) {
    writer.value(value.rawValue)
  }
}
