/*
 * Converts the JSON response of PendingTransactionsQuery to and from its Kotlin model. Data reads
 * the transaction array and passes each element to Transaction, which keeps an optional
 * transactionId and a required status. Both fromJson methods match keys by name in a selectName
 * loop and check required fields with !! afterwards, so a missing transaction list or status
 * throws a NullPointerException.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.PendingTransactionsQuery
import com.lanbetor.graphql.type.adapter.transactionStatusEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PendingTransactionsQuery_ResponseAdapter {
  public object Data : Adapter<PendingTransactionsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("transaction")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PendingTransactionsQuery.Data {
      var _transaction: List<PendingTransactionsQuery.Transaction>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list adapter calls Transaction.fromJson through obj(false) once per array element,
          // keeping array order.
          0 -> _transaction = Transaction.obj(false).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      var transaction = _transaction!!
      return PendingTransactionsQuery.Data(
        transaction = transaction
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PendingTransactionsQuery.Data
    ) {
      writer.name("transaction")
      Transaction.obj(false).list().toJson(writer, customScalarAdapters,
          value.transaction)
    }
  }

  public object Transaction : Adapter<PendingTransactionsQuery.Transaction> {
    /**
     * "transactionId" is position 0 and "status" position 1, matching the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("transactionId", "status")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PendingTransactionsQuery.Transaction {
      var _transactionId: String? = null
      var _status: transactionStatusEnum_enum? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transactionId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The status adapter is not wrapped in nullable(), so a JSON null status is not turned
          // into null here; a missing status key is caught by the !! below.
          1 -> _status = transactionStatusEnum_enum_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // transactionId may be null: an object holding only a status key yields a Transaction with
      // transactionId null.
      var transactionId = _transactionId
      var status = _status!!
      return PendingTransactionsQuery.Transaction(
        transactionId = transactionId, status = status
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PendingTransactionsQuery.Transaction
    ) {
      writer.name("transactionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionId)

      writer.name("status")
      // Keys are written in RESPONSE_NAMES order, with a null transactionId written as JSON null.
      transactionStatusEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
