/*
 * Converts the transaction status response into TransactionStatusQuery models and back: Data reads
 * a required list under "transaction", and Transaction reads a required "status" enum value from
 * each element.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.TransactionStatusQuery
import com.lanbetor.graphql.type.adapter.transactionStatusEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.transactionStatusEnum_enum



public object TransactionStatusQuery_ResponseAdapter {
  public object Data : Adapter<TransactionStatusQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "transaction",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionStatusQuery.Data {
      var transaction: List<TransactionStatusQuery.Transaction>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) leaves the elements unbuffered, because Transaction reads each field only
          // once and never rewinds.
          0 -> transaction = Transaction.obj(false).list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TransactionStatusQuery.Data(
        transaction = transaction!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransactionStatusQuery.Data,
    ) {
      writer.name("transaction")
      Transaction.obj(false).list()
          .toJson(writer, customScalarAdapters, value.transaction)
    }
  }

  public object Transaction : Adapter<TransactionStatusQuery.Transaction> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "status",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionStatusQuery.Transaction {
      var status: transactionStatusEnum_enum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter turns the JSON value into a transactionStatusEnum_enum.
          0 -> status = transactionStatusEnum_enum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element without "status", or with "status":null, throws here, because status stays
      // null.
      return TransactionStatusQuery.Transaction(
        status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransactionStatusQuery.Transaction,
    ) {
      writer.name("status")
      transactionStatusEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
