/*
 * Converts the JSON data of the prepareTransaction mutation response to and from
 * PrepareTransactionMutation.Data. Data reads the single top-level field and hands its nested
 * object to PrepareTransaction, which reads the hash string. The obj() wrapper opens and closes
 * the nested JSON object, and nullable() lets the whole field be JSON null.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.PrepareTransactionMutation

@Suppress("UNCHECKED_CAST")
object PrepareTransactionMutation_ResponseAdapter {
  object Data : Adapter<PrepareTransactionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("prepareTransaction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PrepareTransactionMutation.Data {
      // Stays null if the key never appears or its value is JSON null, so either case yields
      // Data(prepareTransaction = null) rather than an error.
      var prepareTransaction: PrepareTransactionMutation.PrepareTransaction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> prepareTransaction = PrepareTransaction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PrepareTransactionMutation.Data(
        prepareTransaction = prepareTransaction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrepareTransactionMutation.Data
    ) {
      // The adapter is built anew on each call, and its nullable() layer writes JSON null when
      // value.prepareTransaction is null.
      val objectAdapter = PrepareTransaction.obj().nullable()
      writer.name("prepareTransaction")
      objectAdapter.toJson(writer, customScalarAdapters, value.prepareTransaction)
    }
  }

  object PrepareTransaction : Adapter<PrepareTransactionMutation.PrepareTransaction> {
    val RESPONSE_NAMES: List<String> = listOf("hash")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PrepareTransactionMutation.PrepareTransaction {
      var hash: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hash!! throws a NullPointerException when no hash key was read: {} fails, while {"hash":
      // "abc"} gives hash = "abc".
      return PrepareTransactionMutation.PrepareTransaction(
        hash = hash!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrepareTransactionMutation.PrepareTransaction
    ) {
      writer.name("hash")
      StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    }
  }
}
