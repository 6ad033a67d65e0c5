/*
 * Reads and writes transactionStatusEnum_enum as a JSON string token, pairing rawValue on output
 * with safeValueOf on input so the two directions agree.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.transactionStatusEnum_enum

public object transactionStatusEnum_enum_ResponseAdapter : Adapter<transactionStatusEnum_enum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      transactionStatusEnum_enum {
    // Only a string token is read here, and null never reaches safeValueOf because the !! throws
    // first.
    val rawValue = reader.nextString()!!
    return transactionStatusEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: transactionStatusEnum_enum,
  ) {
    writer.value(value.rawValue)
  }
}
