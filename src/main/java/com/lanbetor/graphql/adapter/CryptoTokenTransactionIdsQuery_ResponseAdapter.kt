/*
 * Converts the CryptoTokenTransactionIdsQuery response between JSON and its model. The top level
 * holds a `transaction` array, and each element is an object with one `id` of unrestricted JSON
 * type. Data reads the array through the Transaction adapter wrapped in obj and list, and each
 * level loops over keys until selectName yields no listed index.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.CryptoTokenTransactionIdsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CryptoTokenTransactionIdsQuery_ResponseAdapter {

  /**
   * @see [CryptoTokenTransactionIdsQuery.Data]
   */
  object Data : Adapter<CryptoTokenTransactionIdsQuery.Data> {
    val RESPONSE_NAMES = listOf(
      "transaction"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CryptoTokenTransactionIdsQuery.Data {
      var _transaction: List<CryptoTokenTransactionIdsQuery.Transaction>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list reads a JSON array and runs each element through the Transaction object adapter.
          // An empty array gives an empty list, not null.
          0 -> _transaction = Transaction.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing `transaction` key leaves the variable null and `!!` throws. A present but empty
      // array passes.
      return CryptoTokenTransactionIdsQuery.Data(
        transaction = _transaction!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CryptoTokenTransactionIdsQuery.Data) {
      writer.name("transaction")
      Transaction.obj(false).list().toJson(writer, customScalarAdapters, value.transaction)
    }
  }

  /**
   * @see [CryptoTokenTransactionIdsQuery.Transaction]
   */
  object Transaction : Adapter<CryptoTokenTransactionIdsQuery.Transaction> {
    val RESPONSE_NAMES = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CryptoTokenTransactionIdsQuery.Transaction {
      // `id` is held as Any, so its shape depends on the JSON: AnyAdapter can return a string,
      // number, boolean, list or map.
      var _id: Any? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing `id` throws at `!!`, so each transaction in the array must carry an id.
      return CryptoTokenTransactionIdsQuery.Transaction(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CryptoTokenTransactionIdsQuery.Transaction) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
