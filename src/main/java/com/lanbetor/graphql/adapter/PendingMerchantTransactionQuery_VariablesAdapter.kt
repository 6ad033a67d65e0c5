/*
 * Writes the variables of PendingMerchantTransactionQuery, a single type value encoded by
 * merchantTransactionTypeEnum_enum1_ResponseAdapter; reading variables from JSON is not supported.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.PendingMerchantTransactionQuery
import com.lanbetor.graphql.type.adapter.merchantTransactionTypeEnum_enum1_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PendingMerchantTransactionQuery_VariablesAdapter :
    Adapter<PendingMerchantTransactionQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PendingMerchantTransactionQuery {
    // fromJson always throws, so this adapter can only serialize.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PendingMerchantTransactionQuery
  ) {
    writer.name("type")
    // The type adapter is used without nullable(), so this call expects a non-null value.
    merchantTransactionTypeEnum_enum1_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.type)
  }
}
