/*
 * Encodes and decodes MerchantTransactionCurrencyEnum_enum as a plain JSON string. fromJson
 * consumes one string token and resolves it with safeValueOf, and toJson writes rawValue.
 * MerchantTransactionInput_InputAdapter uses this toJson to write its required currency field.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.MerchantTransactionCurrencyEnum_enum

object MerchantTransactionCurrencyEnum_enum_ResponseAdapter :
    Adapter<MerchantTransactionCurrencyEnum_enum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MerchantTransactionCurrencyEnum_enum {
    val rawValue = reader.nextString()!!
    return MerchantTransactionCurrencyEnum_enum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MerchantTransactionCurrencyEnum_enum,
  ) {
    writer.value(value.rawValue)
  }
}
