/*
 * Moves merchantTransactionCurrencyEnum_enum1 across JSON as a string: fromJson reads one string
 * and resolves it with safeValueOf, and toJson writes rawValue.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.merchantTransactionCurrencyEnum_enum1

public object merchantTransactionCurrencyEnum_enum1_ResponseAdapter :
    Adapter<merchantTransactionCurrencyEnum_enum1> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      merchantTransactionCurrencyEnum_enum1 {
    // Reading moves the reader past this one token, and the !! makes a null string throw instead
    // of being resolved.
    val rawValue = reader.nextString()!!
    return merchantTransactionCurrencyEnum_enum1.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: merchantTransactionCurrencyEnum_enum1,
  ) {
    writer.value(value.rawValue)
  }
}
