/*
 * Serializes the variables of InsertMerchantTransactionMutation as name/value pairs into a JSON
 * object that the writer already has open; it never reads them back. Enum variables go through
 * their own enum adapters, and the four Optional string variables are written only when they hold
 * a Present value. toJson never begins or ends the object itself, so the caller must wrap it.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.InsertMerchantTransactionMutation
import com.lanbetor.graphql.type.adapter.merchantTransactionCurrencyCryptoEnum_enum1_ResponseAdapter
import com.lanbetor.graphql.type.adapter.merchantTransactionCurrencyEnum_enum1_ResponseAdapter
import com.lanbetor.graphql.type.adapter.merchantTransactionTypeEnum_enum1_ResponseAdapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InsertMerchantTransactionMutation_VariablesAdapter : Adapter<InsertMerchantTransactionMutation> {
  /**
   * fromJson always throws, so trying to deserialize the variables fails with
   * IllegalStateException instead of returning a partly built mutation.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InsertMerchantTransactionMutation {
    throw IllegalStateException(
        "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: InsertMerchantTransactionMutation) {
    // Optional variables are only written when present
    if(value.confirmationCode is Optional.Present) {
      // An Absent confirmationCode writes no key at all, but Present(null) passes the check, so
      // the name is still written and the null is handed to the wrapped string adapter.
      writer.name("confirmationCode")
      k7.Adapters.present(k7.Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.confirmationCode)
    }
    // type, amount, amountCrypto, currency, currencyCrypto, merchantUserId and commissionRate have
    // no presence check, so every call writes them in this order.
    writer.name("type")
    merchantTransactionTypeEnum_enum1_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("amount")
    k7.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("amountCrypto")
    k7.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.amountCrypto)
    writer.name("currency")
    merchantTransactionCurrencyEnum_enum1_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.currency)
    writer.name("currencyCrypto")
    merchantTransactionCurrencyCryptoEnum_enum1_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.currencyCrypto)
    writer.name("merchantUserId")
    // merchantUserId and commissionRate go through AnyAdapter rather than a string or enum
    // adapter, so their Kotlin type is not narrowed here.
    k7.Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.merchantUserId)
    if(value.userPhone is Optional.Present) {
      writer.name("userPhone")
      k7.Adapters.present(k7.Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.userPhone)
    }
    if(value.userDisplayName is Optional.Present) {
      writer.name("userDisplayName")
      k7.Adapters.present(k7.Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.userDisplayName)
    }
    writer.name("commissionRate")
    k7.Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.commissionRate)
    // transactionId is the last key, so the object ends with it only when it is Present.
    if(value.transactionId is Optional.Present) {
      writer.name("transactionId")
      k7.Adapters.present(k7.Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.transactionId)
    }
  }
}
