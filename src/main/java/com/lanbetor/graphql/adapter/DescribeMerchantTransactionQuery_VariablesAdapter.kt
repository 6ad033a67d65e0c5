/*
 * Writes the variables of the merchant-transaction description query as JSON: currency,
 * currencyCrypto, then amountCrypto. No beginObject or endObject is called, so the caller must
 * already have an object open. fromJson always throws IllegalStateException, so these variables
 * can only be serialized, never parsed back.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.DescribeMerchantTransactionQuery
import com.lanbetor.graphql.type.adapter.MerchantCurrencyCrypto_ResponseAdapter
import com.lanbetor.graphql.type.adapter.MerchantCurrency_ResponseAdapter

public object DescribeMerchantTransactionQuery_VariablesAdapter : Adapter<DescribeMerchantTransactionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescribeMerchantTransactionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      DescribeMerchantTransactionQuery) {
    writer.name("currency")
    MerchantCurrency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("currencyCrypto")
    MerchantCurrencyCrypto_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.currencyCrypto)
    writer.name("amountCrypto")
    // The deposit variables send amount, but this adapter sends amountCrypto, which DoubleAdapter
    // writes as a JSON number.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amountCrypto)
  }
}
