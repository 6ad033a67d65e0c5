/*
 * A singleton with no state that reads merchantTransactionCurrencyCryptoEnum_enum1 from a JSON
 * string and writes it back as one, so the value round-trips through rawValue.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.merchantTransactionCurrencyCryptoEnum_enum1

public object merchantTransactionCurrencyCryptoEnum_enum1_ResponseAdapter :
    Adapter<merchantTransactionCurrencyCryptoEnum_enum1> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      merchantTransactionCurrencyCryptoEnum_enum1 {
    // Consumes one token from the reader, and if nextString gives null, the !! throws.
    val rawValue = reader.nextString()!!
    return merchantTransactionCurrencyCryptoEnum_enum1.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: merchantTransactionCurrencyCryptoEnum_enum1,
  ) {
    // rawValue is the same text that safeValueOf receives on the way in.
    writer.value(value.rawValue)
  }
}
