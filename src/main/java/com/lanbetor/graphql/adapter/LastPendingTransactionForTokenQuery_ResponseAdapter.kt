/*
 * Maps the LastPendingTransactionForTokenQuery response to its Data model and back through three
 * nested adapters. Data reads the transaction list, Transaction reads each element's five fields,
 * and ToTokenExpanded reads the symbol of the nested token object. Each fromJson loops on
 * selectName against its own RESPONSE_NAMES, stores matches in local variables and builds the
 * model once the loop ends. Required values are enforced with !! at construction: the transaction
 * list, each transaction's type and the nested symbol.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.LastPendingTransactionForTokenQuery
import com.lanbetor.graphql.type.adapter.transactionTypeEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.transactionTypeEnum_enum

object LastPendingTransactionForTokenQuery_ResponseAdapter {
  object Data : Adapter<LastPendingTransactionForTokenQuery.Data> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastPendingTransactionForTokenQuery.Data {
      var transaction: List<LastPendingTransactionForTokenQuery.Transaction>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transaction =
              k7.Adapters.list(k7.Adapters.obj(Transaction, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the transaction key throws NullPointerException here instead of
      // producing a Data with no list.
      return LastPendingTransactionForTokenQuery.Data(
        transaction = transaction!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LastPendingTransactionForTokenQuery.Data) {
      writer.name("transaction")
      k7.Adapters.list(k7.Adapters.obj(Transaction, false)).toJson(writer, customScalarAdapters,
          value.transaction)
    }

    val RESPONSE_NAMES: List<String> = listOf("transaction")
  }

  object Transaction : Adapter<LastPendingTransactionForTokenQuery.Transaction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastPendingTransactionForTokenQuery.Transaction {
      // Every field starts null, so keys may arrive in any order; required ones are checked only
      // after the whole object has been read.
      var amountUsd: String? = null
      var type: transactionTypeEnum_enum? = null
      var subtype: transactionTypeEnum_enum? = null
      var toTokenExpanded: LastPendingTransactionForTokenQuery.ToTokenExpanded? = null
      var transactionId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amountUsd = k7.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // type uses the enum adapter directly, with no nullable wrapper, matching its !! check
          // below. subtype, on the next branch, is wrapped and is passed on unchecked.
          1 -> type = transactionTypeEnum_enum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtype =
              k7.Adapters.nullable(transactionTypeEnum_enum_ResponseAdapter).fromJson(reader,
              customScalarAdapters)

          // The nested token object is optional here, but when it is present ToTokenExpanded
          // demands a symbol inside it.
          3 ->
            toTokenExpanded =
                k7.Adapters.nullable(k7.Adapters.obj(ToTokenExpanded, false)).fromJson(reader,
                customScalarAdapters)

          4 -> transactionId = k7.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only type is forced with !!. A transaction lacking amountUsd, subtype, toTokenExpanded or
      // transactionId is still built with nulls, but one lacking type throws NullPointerException.
      return LastPendingTransactionForTokenQuery.Transaction(
        amountUsd = amountUsd,
        type = type!!,
        subtype = subtype,
        toTokenExpanded = toTokenExpanded,
        transactionId = transactionId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LastPendingTransactionForTokenQuery.Transaction) {
      // All five names are written on every call, even for fields whose value is null, so the
      // output always carries the same keys in the same order.
      writer.name("amountUsd")
      k7.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.amountUsd)
      writer.name("type")
      transactionTypeEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("subtype")
      k7.Adapters.nullable(transactionTypeEnum_enum_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.subtype)
      writer.name("toTokenExpanded")
      k7.Adapters.nullable(k7.Adapters.obj(ToTokenExpanded, false)).toJson(writer, customScalarAdapters,
          value.toTokenExpanded)
      writer.name("transactionId")
      k7.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }

    /**
     * Indices 0 to 4 in the when above map to these names in this order. Reordering the list
     * without renumbering the branches would route values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("amountUsd", "type", "subtype",
        "toTokenExpanded", "transactionId")
  }

  object ToTokenExpanded : Adapter<LastPendingTransactionForTokenQuery.ToTokenExpanded> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastPendingTransactionForTokenQuery.ToTokenExpanded {
      var symbol: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // symbol is read with StringAdapter rather than the nullable one and then forced with
          // !!. A missing symbol key therefore makes the enclosing transaction, and the whole
          // response, fail to parse.
          0 -> symbol = k7.Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LastPendingTransactionForTokenQuery.ToTokenExpanded(
        symbol = symbol!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: LastPendingTransactionForTokenQuery.ToTokenExpanded) {
      writer.name("symbol")
      k7.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
    }

    val RESPONSE_NAMES: List<String> = listOf("symbol")
  }
}
