/*
 * Writes the variables of MigrationTransactionStatusQuery into a request, where toJson emits a
 * single "transactionId" string field. Reading variables back is not supported, so fromJson always
 * throws an IllegalStateException through error().
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.MigrationTransactionStatusQuery

public object MigrationTransactionStatusQuery_VariablesAdapter :
    Adapter<MigrationTransactionStatusQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MigrationTransactionStatusQuery {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MigrationTransactionStatusQuery,
  ) {
    // The name has to be written before its value, and StringAdapter writes that value as a
    // non-null string.
    writer.name("transactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
  }
}
