/*
 * Converts the JSON response of OptimismMigrationTransactionsQuery into Kotlin data classes and
 * back. Data reads the required "transaction" array and hands each element to Transaction through
 * obj(false) and list(). Transaction collects a nullable "isBridgeSuccess", a required "status"
 * enum decoded by transactionStatusEnum_enum_ResponseAdapter and a nullable "transactionId"
 * string. The shape matches the MigrationTransactionStatusQuery response adapter plus the
 * transactionId field.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.OptimismMigrationTransactionsQuery
import com.lanbetor.graphql.type.adapter.transactionStatusEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.transactionStatusEnum_enum

public object OptimismMigrationTransactionsQuery_ResponseAdapter {
  public object Data : Adapter<OptimismMigrationTransactionsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("transaction")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OptimismMigrationTransactionsQuery.Data {
      var transaction: List<OptimismMigrationTransactionsQuery.Transaction>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array and obj(false) consumes each element's braces, so
          // Transaction.fromJson sees only the fields inside one element.
          0 -> transaction =
              Transaction.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent "transaction" field leaves the local null and the !! throws, while an empty
      // array yields an empty list.
      return OptimismMigrationTransactionsQuery.Data(
        transaction = transaction!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OptimismMigrationTransactionsQuery.Data,
    ) {
      writer.name("transaction")
      Transaction.obj(false).list().toJson(writer, customScalarAdapters,
          value.transaction)
    }
  }

  public object Transaction : Adapter<OptimismMigrationTransactionsQuery.Transaction> {
    public val RESPONSE_NAMES: List<String> = listOf("isBridgeSuccess", "status", "transactionId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OptimismMigrationTransactionsQuery.Transaction {
      var isBridgeSuccess: Boolean? = null
      var status: transactionStatusEnum_enum? = null
      var transactionId: String? = null

      // Field order in the JSON does not matter because each name is routed by its index in
      // RESPONSE_NAMES. Repeated names overwrite earlier values.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isBridgeSuccess = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> status = transactionStatusEnum_enum_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> transactionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For {"status": ..., "transactionId": null} the result has isBridgeSuccess = null and
      // transactionId = null. Only a missing status makes the !! throw.
      return OptimismMigrationTransactionsQuery.Transaction(
        isBridgeSuccess = isBridgeSuccess,
        status = status!!,
        transactionId = transactionId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OptimismMigrationTransactionsQuery.Transaction,
    ) {
      // Output follows the RESPONSE_NAMES order, and null values are written explicitly rather
      // than omitted.
      writer.name("isBridgeSuccess")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBridgeSuccess)
      writer.name("status")
      transactionStatusEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("transactionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }
  }
}
