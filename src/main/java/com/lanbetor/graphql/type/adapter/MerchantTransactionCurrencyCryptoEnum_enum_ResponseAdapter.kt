/*
 * Encodes and decodes MerchantTransactionCurrencyCryptoEnum_enum as a plain JSON string. fromJson
 * consumes one string token and resolves it with safeValueOf, and toJson writes rawValue.
 * MerchantTransactionInput_InputAdapter calls this toJson to write its currencyCrypto field.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.MerchantTransactionCurrencyCryptoEnum_enum

object MerchantTransactionCurrencyCryptoEnum_enum_ResponseAdapter :
    Adapter<MerchantTransactionCurrencyCryptoEnum_enum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MerchantTransactionCurrencyCryptoEnum_enum {
    val rawValue = reader.nextString()!!
    return MerchantTransactionCurrencyCryptoEnum_enum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MerchantTransactionCurrencyCryptoEnum_enum,
  ) {
    writer.value(value.rawValue)
  }
}
