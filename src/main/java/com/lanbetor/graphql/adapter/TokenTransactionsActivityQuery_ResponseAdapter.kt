/*
 * Converts the transaction activity response into TokenTransactionsActivityQuery models and back.
 * Data reads a required list under "transaction". Each element is read by Transaction, which takes
 * __typename, rewinds, and passes the whole object to the transaction-body fragment adapter.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.TokenTransactionsActivityQuery
import com.lanbetor.graphql.fragment.TransactionBodyImpl_ResponseAdapter



public object TokenTransactionsActivityQuery_ResponseAdapter {
  public object Data : Adapter<TokenTransactionsActivityQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "transaction",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenTransactionsActivityQuery.Data {
      var transaction: List<TokenTransactionsActivityQuery.Transaction>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The elements are wrapped with obj(true) so that each object is buffered before
          // Transaction.fromJson rewinds it; list() without nullable means neither the list nor
          // its elements may be null.
          0 -> transaction = Transaction.obj(true).list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no "transaction" key throws here, and an empty array gives an empty list.
      return TokenTransactionsActivityQuery.Data(
        transaction = transaction!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TokenTransactionsActivityQuery.Data,
    ) {
      writer.name("transaction")
      Transaction.obj(true).list()
          .toJson(writer, customScalarAdapters, value.transaction)
    }
  }

  public object Transaction : Adapter<TokenTransactionsActivityQuery.Transaction> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenTransactionsActivityQuery.Transaction {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind sends the fragment adapter back to the start of the same buffered object, so it
      // sees __typename again along with its own fields.
      reader.rewind()
      val transactionBody = TransactionBodyImpl_ResponseAdapter.TransactionBody.fromJson(reader, customScalarAdapters)
      return TokenTransactionsActivityQuery.Transaction(
        __typename = __typename!!,
        transactionBody = transactionBody
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TokenTransactionsActivityQuery.Transaction,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename.
      TransactionBodyImpl_ResponseAdapter.TransactionBody.toJson(writer, customScalarAdapters, value.transactionBody)
    }
  }
}
