/*
 * Reads and writes the GrantTransaction fragment, including its optional nested grant. The outer
 * adapter collects the seven transaction fields by their position in RESPONSE_NAMES, decodes the
 * enum fields through their enum adapters, and passes the grant object to the inner Grant adapter.
 * That inner adapter reads __typename, rewinds the buffered object and hands it to
 * GrantImpl_ResponseAdapter, so the full Grant fragment is parsed from the same JSON. Writing
 * mirrors this: __typename goes first, then the fragment's fields go into the same object.
 */
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.type.adapter.transactionStatusEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.adapter.transactionTypeEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum

internal object GrantTransactionImpl_ResponseAdapter {
  object GrantTransaction : Adapter<com.lanbetor.graphql.fragment.GrantTransaction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "amount",
      "type",
      "status",
      "updatedAt",
      "network",
      "grant",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lanbetor.graphql.fragment.GrantTransaction {
      var _id: Any? = null
      var _amount: String? = null
      var _type: transactionTypeEnum_enum? = null
      var _status: transactionStatusEnum_enum? = null
      var _updatedAt: Any? = null
      var _network: String? = null
      var _grant: com.lanbetor.graphql.fragment.GrantTransaction.Grant? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _amount = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = transactionTypeEnum_enum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _status = transactionStatusEnum_enum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _network = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps the inner adapter so the object is begun, ended and buffered, which is
          // what lets Grant.fromJson rewind it; nullable() turns a JSON null grant into a null
          // field instead of calling the inner adapter.
          6 -> _grant = Grant.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, amount, type, status and updatedAt are required and fail with !! when absent; network
      // and grant may be null.
      return com.lanbetor.graphql.fragment.GrantTransaction(
        id = _id!!,
        amount = _amount!!,
        type = _type!!,
        status = _status!!,
        updatedAt = _updatedAt!!,
        network = _network,
        grant = _grant
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.GrantTransaction
    ) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("amount")
      StringAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("type")
      transactionTypeEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("status")
      transactionStatusEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("network")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.network)
      writer.name("grant")
      Grant.obj(true).nullable().toJson(writer, customScalarAdapters, value.grant)
    }
  }

  object Grant : Adapter<com.lanbetor.graphql.fragment.GrantTransaction.Grant> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lanbetor.graphql.fragment.GrantTransaction.Grant {
      // Only __typename is picked up in this pass; the other grant fields are left for the
      // fragment adapter after the rewind.
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again as the Grant fragment
      reader.rewind()
      // Reading restarts at the first field, so GrantImpl_ResponseAdapter sees grantId, dateStart
      // and the rest even though the first pass has already walked past them.
      val grant = GrantImpl_ResponseAdapter.Grant.fromJson(reader, customScalarAdapters)

      return com.lanbetor.graphql.fragment.GrantTransaction.Grant(
        __typename = _typename!!,
        grant = grant
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.GrantTransaction.Grant
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight into the current object after __typename, with
      // no key of their own, producing one flat grant object just as it is read.
      GrantImpl_ResponseAdapter.Grant.toJson(writer, customScalarAdapters, value.grant)
    }
  }
}
