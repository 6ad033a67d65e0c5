package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.TransactionStatusQuery
import com.lanbetor.graphql.type.adapter.transactionStatusEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.transactionStatusEnum_enum

import k7.b_2
import k7.d_2
import k7.o_2

import o7.f_2
import o7.g_2

public object TransactionStatusQuery_ResponseAdapter {
  public object Data : b_2<TransactionStatusQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "transaction",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): TransactionStatusQuery.Data {
      var transaction: List<TransactionStatusQuery.Transaction>? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          // Unlike the activity query, each Transaction here holds only its status, with no
          // __typename or fragment.
          0 -> transaction = d_2.a(d_2.c(Transaction, false))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TransactionStatusQuery.Data(
        transaction = transaction!!
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: o_2,
      `value`: TransactionStatusQuery.Data,
    ) {
      writer.Y("transaction")
      d_2.a(d_2.c(Transaction, false))
          .toJson(writer, customScalarAdapters, value.transaction)
    }
  }

  public object Transaction : b_2<TransactionStatusQuery.Transaction> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "status",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): TransactionStatusQuery.Transaction {
      var status: transactionStatusEnum_enum? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> status = transactionStatusEnum_enum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status is required, so an object without it throws NullPointerException.
      return TransactionStatusQuery.Transaction(
        status = status!!
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: o_2,
      `value`: TransactionStatusQuery.Transaction,
    ) {
      writer.Y("status")
      // The same enum adapter is used for writing and reading.
      transactionStatusEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
