/*
 * Converts transactionTypeEnum_enum to its rawValue string for output and resolves an incoming
 * string with safeValueOf for input.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.transactionTypeEnum_enum

public object transactionTypeEnum_enum_ResponseAdapter : Adapter<transactionTypeEnum_enum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      transactionTypeEnum_enum {
    val rawValue = reader.nextString()!!
    return transactionTypeEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: transactionTypeEnum_enum,
  ) {
    // Writes the string at the writer's current position: for {"k": X}, the caller writes the name
    // "k" and this call supplies X.
    writer.value(value.rawValue)
  }
}
