/*
 * Converts the JSON response of MigrationTransactionStatusQuery into its Kotlin data classes and
 * back. Data reads the top-level "transaction" array and hands each element to Transaction, with
 * obj(false) handling each element's object braces and list() handling the array. Transaction
 * reads the "status" enum through transactionStatusEnum_enum_ResponseAdapter and a nullable
 * "isBridgeSuccess" Boolean. Both adapters are stateless objects, and each fromJson holds partial
 * values in locals until the reader's fields run out.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.MigrationTransactionStatusQuery
import com.lanbetor.graphql.type.adapter.transactionStatusEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.transactionStatusEnum_enum

public object MigrationTransactionStatusQuery_ResponseAdapter {
  public object Data : Adapter<MigrationTransactionStatusQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("transaction")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MigrationTransactionStatusQuery.Data {
      var transaction: List<MigrationTransactionStatusQuery.Transaction>? = null

      // Names may arrive in any order because selectName gives the field's index in
      // RESPONSE_NAMES. Any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction =
              Transaction.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "transaction" never appeared, the local is still null and the !! throws a
      // NullPointerException instead of returning an empty list.
      return MigrationTransactionStatusQuery.Data(
        transaction = transaction!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MigrationTransactionStatusQuery.Data,
    ) {
      writer.name("transaction")
      Transaction.obj(false).list().toJson(writer, customScalarAdapters,
          value.transaction)
    }
  }

  public object Transaction : Adapter<MigrationTransactionStatusQuery.Transaction> {
    public val RESPONSE_NAMES: List<String> = listOf("status", "isBridgeSuccess")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MigrationTransactionStatusQuery.Transaction {
      var status: transactionStatusEnum_enum? = null
      var isBridgeSuccess: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = transactionStatusEnum_enum_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> isBridgeSuccess = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Only status is required, and the !! throws when it is missing. isBridgeSuccess may be
      // absent or null, so an object with only "status" yields isBridgeSuccess = null.
      return MigrationTransactionStatusQuery.Transaction(
        status = status!!,
        isBridgeSuccess = isBridgeSuccess
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MigrationTransactionStatusQuery.Transaction,
    ) {
      writer.name("status")
      transactionStatusEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("isBridgeSuccess")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBridgeSuccess)
    }
  }
}
