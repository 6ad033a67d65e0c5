/*
 * Reads a MerchantCurrency from one JSON string token through MerchantCurrency.safeValueOf and
 * writes it back as its rawValue string. The object holds no state, so its single instance can
 * serve every call.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.MerchantCurrency

object MerchantCurrency_ResponseAdapter : Adapter<MerchantCurrency> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MerchantCurrency {
    val rawValue = reader.nextString()!!
    return MerchantCurrency.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MerchantCurrency,
  ) {
    writer.value(value.rawValue)
  }
}
