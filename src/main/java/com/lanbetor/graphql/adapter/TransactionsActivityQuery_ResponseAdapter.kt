/*
 * Converts the JSON data of a transactions query to and from Kotlin objects. Data reads the
 * "transaction" array and hands each element to Transaction. Transaction reads __typename,
 * rewinds, and lets the TransactionBody fragment adapter read the same object a second time.
 * Writing mirrors this, with Transaction emitting __typename before the fragment adds its own
 * fields to the same JSON object.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.TransactionsActivityQuery
import com.lanbetor.graphql.fragment.TransactionBodyImpl_ResponseAdapter

@Suppress("unused")
public object TransactionsActivityQuery_ResponseAdapter {
  public object Data : Adapter<TransactionsActivityQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("transaction")

    /**
     * Any selectName result other than 0 ends the loop. If "transaction" never came, _transaction
     * stays null and the !! below throws a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionsActivityQuery.Data {
      var _transaction: List<TransactionsActivityQuery.Transaction>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is the buffered form of the object adapter, so each array element can be
          // read twice, which the rewind in Transaction.fromJson relies on.
          0 -> _transaction = Transaction.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TransactionsActivityQuery.Data(
        transaction = _transaction!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransactionsActivityQuery.Data
    ) {
      writer.name("transaction")
      Transaction.obj(true).list().toJson(writer, customScalarAdapters, value.transaction)
    }
  }

  public object Transaction : Adapter<TransactionsActivityQuery.Transaction> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionsActivityQuery.Transaction {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter can read it
      reader.rewind()
      // The fragment adapter sees the whole object again, including __typename, and builds
      // transactionBody from it.
      val transactionBody = TransactionBodyImpl_ResponseAdapter.TransactionBody.fromJson(reader, customScalarAdapters)

      return TransactionsActivityQuery.Transaction(
        __typename = __typename!!,
        transactionBody = transactionBody
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransactionsActivityQuery.Transaction
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written here: the fragment adapter adds its fields to the object that
      // obj(true) in Data.toJson has already opened.
      TransactionBodyImpl_ResponseAdapter.TransactionBody.toJson(writer, customScalarAdapters, value.transactionBody)
    }
  }
}
