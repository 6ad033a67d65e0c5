/*
 * Writes a MerchantTransactionInput as the fields of a JSON object, for sending as a GraphQL
 * argument; reading one back always throws. The four required fields, currency, currencyCrypto,
 * merchantUserId and type, are written on every call, each through its own adapter. The four
 * Optional fields are written only when Present, so an Absent field is left out entirely rather
 * than sent as null.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.lanbetor.graphql.type.MerchantTransactionInput

object MerchantTransactionInput_InputAdapter : Adapter<MerchantTransactionInput> {
  /**
   * Throws on every call: this type is only ever serialized outward, so any attempt to decode it
   * from a response fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MerchantTransactionInput = throw
      IllegalStateException("Input type used in output position")

  /**
   * Writes names and values only, with no begin or end of object, so the caller must already have
   * opened the enclosing JSON object and must close it afterwards.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MerchantTransactionInput,
  ) {
    // A Present value may wrap null; then the key is still written and NullableStringAdapter emits
    // a JSON null, which differs from leaving the key out when Absent.
    if (value.amount is Optional.Present) {
      writer.name("amount")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.amount)
    }
    if (value.amountCrypto is Optional.Present) {
      writer.name("amountCrypto")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.amountCrypto)
    }
    // Keys go out in alphabetical order, from amount through userPhone; a new field should keep
    // that order.
    writer.name("currency")
    MerchantTransactionCurrencyEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.currency)
    writer.name("currencyCrypto")
    MerchantTransactionCurrencyCryptoEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.currencyCrypto)
    writer.name("merchantUserId")
    StringAdapter.toJson(writer, customScalarAdapters, value.merchantUserId)
    writer.name("type")
    MerchantTransactionTypeEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.type)
    if (value.userDisplayName is Optional.Present) {
      writer.name("userDisplayName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.userDisplayName)
    }
    if (value.userPhone is Optional.Present) {
      writer.name("userPhone")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.userPhone)
    }
  }
}
