/*
 * Encodes and decodes MerchantTransactionTypeEnum_enum as a plain JSON string. fromJson consumes
 * one string token and resolves it with safeValueOf, and toJson writes rawValue.
 * MerchantTransactionInput_InputAdapter uses this toJson to write its required type field.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.MerchantTransactionTypeEnum_enum

object MerchantTransactionTypeEnum_enum_ResponseAdapter : Adapter<MerchantTransactionTypeEnum_enum>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MerchantTransactionTypeEnum_enum {
    val rawValue = reader.nextString()!!
    return MerchantTransactionTypeEnum_enum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MerchantTransactionTypeEnum_enum,
  ) {
    writer.value(value.rawValue)
  }
}
