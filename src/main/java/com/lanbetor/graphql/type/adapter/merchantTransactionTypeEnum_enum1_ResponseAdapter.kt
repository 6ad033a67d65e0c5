/*
 * An adapter object for merchantTransactionTypeEnum_enum1 that holds no state and stores the value
 * in JSON as its rawValue string.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.merchantTransactionTypeEnum_enum1

public object merchantTransactionTypeEnum_enum1_ResponseAdapter :
    Adapter<merchantTransactionTypeEnum_enum1> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      merchantTransactionTypeEnum_enum1 {
    val rawValue = reader.nextString()!!
    // The enum's own safeValueOf decides which constant the text maps to, and this adapter adds no
    // mapping of its own.
    return merchantTransactionTypeEnum_enum1.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: merchantTransactionTypeEnum_enum1,
  ) {
    writer.value(value.rawValue)
  }
}
