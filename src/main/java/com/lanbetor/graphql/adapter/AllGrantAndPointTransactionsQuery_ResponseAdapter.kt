/*
 * Converts the JSON response of AllGrantAndPointTransactionsQuery to and from its model objects.
 * Data reads the two required top-level lists and passes each element to Transaction or
 * TransactionVestingPoint. Each element adapter first scans for __typename, then rewinds the
 * reader so that a fragment adapter parses the same object again. The resulting element is the
 * typename plus that fragment. toJson takes the same path in reverse and writes names and values
 * into an object the caller has already opened.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.AllGrantAndPointTransactionsQuery
import com.lanbetor.graphql.fragment.GrantTransactionImpl_ResponseAdapter
import com.lanbetor.graphql.fragment.PointTransactionImpl_ResponseAdapter
import k7.Adapters

object AllGrantAndPointTransactionsQuery_ResponseAdapter {
  object Data : Adapter<AllGrantAndPointTransactionsQuery.Data> {
    /**
     * Position in this list is the index that selectName returns, so the when below maps 0 to
     * transaction and 1 to transactionVestingPoints.
     */
    val RESPONSE_NAMES: List<String> = listOf("transaction", "transactionVestingPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllGrantAndPointTransactionsQuery.Data {
      var transaction: List<AllGrantAndPointTransactionsQuery.Transaction>? = null
      var transactionVestingPoints:
          List<AllGrantAndPointTransactionsQuery.TransactionVestingPoint>? = null
      // Fields may arrive in either order, and the loop keeps reading until selectName returns a
      // value outside this list.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction =
              Adapters.list(Adapters.obj(Transaction, true)).fromJson(reader,
              customScalarAdapters)
          1 -> transactionVestingPoints =
              Adapters.list(Adapters.obj(
              TransactionVestingPoint,
              true)
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both lists are required: if either name never appeared, its variable is still null and !!
      // throws a NullPointerException. An empty JSON array passes and gives an empty list.
      return AllGrantAndPointTransactionsQuery.Data(
        transaction = transaction!!,
        transactionVestingPoints = transactionVestingPoints!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllGrantAndPointTransactionsQuery.Data
    ) {
      // Only name/value pairs are written, with no beginObject or endObject, so the enclosing
      // object must already be open.
      writer.name("transaction")
      Adapters.list(Adapters.obj(Transaction, true)).toJson(writer, customScalarAdapters,
          value.transaction)
      writer.name("transactionVestingPoints")
      Adapters.list(Adapters.obj(
          TransactionVestingPoint,
          true)
      ).toJson(writer, customScalarAdapters, value.transactionVestingPoints)
    }
  }

  object Transaction : Adapter<AllGrantAndPointTransactionsQuery.Transaction> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllGrantAndPointTransactionsQuery.Transaction {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the reader back to the start of the current object so the grant fragment
      // adapter parses it from its first field. For example, with {"__typename":"A",...} the loop
      // reads "A", and then the fragment reads the whole object again.
      reader.rewind()
      val grantTransaction = GrantTransactionImpl_ResponseAdapter.GrantTransaction.fromJson(
          reader,
          customScalarAdapters
      )
      // __typename!! throws if the object had no __typename field.
      return AllGrantAndPointTransactionsQuery.Transaction(
        __typename = __typename!!,
        grantTransaction = grantTransaction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllGrantAndPointTransactionsQuery.Transaction
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same open object right after __typename, so the
      // output is one flat object rather than a nested one.
      value.grantTransaction.let { GrantTransactionImpl_ResponseAdapter.GrantTransaction.toJson(writer,
          customScalarAdapters, it) }
    }
  }

  object TransactionVestingPoint :
      Adapter<AllGrantAndPointTransactionsQuery.TransactionVestingPoint> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllGrantAndPointTransactionsQuery.TransactionVestingPoint {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind-then-parse step as in Transaction, but it hands the object to the
      // point-transaction fragment instead.
      reader.rewind()
      val pointTransaction = PointTransactionImpl_ResponseAdapter.PointTransaction.fromJson(
          reader,
          customScalarAdapters
      )
      return AllGrantAndPointTransactionsQuery.TransactionVestingPoint(
        __typename = __typename!!,
        pointTransaction = pointTransaction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllGrantAndPointTransactionsQuery.TransactionVestingPoint
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.pointTransaction.let {
          PointTransactionImpl_ResponseAdapter.PointTransaction.toJson(writer,
          customScalarAdapters, it)
      }
    }
  }
}
