/*
 * Serializes the variables of the deposit merchant-transaction query into JSON, writing currency,
 * currencyCrypto and amount in that order. Neither method opens or closes an object, so the caller
 * must already have one open. fromJson always throws IllegalStateException, so this adapter can
 * only write variables, never read them.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.DepositDescribeMerchantTransactionQuery
import com.lanbetor.graphql.type.adapter.MerchantCurrencyCrypto_ResponseAdapter
import com.lanbetor.graphql.type.adapter.MerchantCurrency_ResponseAdapter

public object DepositDescribeMerchantTransactionQuery_VariablesAdapter : Adapter<DepositDescribeMerchantTransactionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DepositDescribeMerchantTransactionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      DepositDescribeMerchantTransactionQuery) {
    writer.name("currency")
    MerchantCurrency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("currencyCrypto")
    MerchantCurrencyCrypto_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.currencyCrypto)
    writer.name("amount")
    // DoubleAdapter writes amount as a JSON number, while the response adapter for merchant
    // transactions reads all of its amounts as strings.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
  }
}
