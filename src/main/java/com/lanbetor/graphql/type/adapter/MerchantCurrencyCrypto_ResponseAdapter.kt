/*
 * Converts MerchantCurrencyCrypto between a JSON string and the Kotlin type. Decoding reads a
 * single string and lets MerchantCurrencyCrypto.safeValueOf choose the constant, and encoding
 * writes value.rawValue.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.MerchantCurrencyCrypto

object MerchantCurrencyCrypto_ResponseAdapter : Adapter<MerchantCurrencyCrypto> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MerchantCurrencyCrypto {
    // The !! turns a null token into a NullPointerException instead of passing null on to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return MerchantCurrencyCrypto.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MerchantCurrencyCrypto,
  ) {
    writer.value(value.rawValue)
  }
}
