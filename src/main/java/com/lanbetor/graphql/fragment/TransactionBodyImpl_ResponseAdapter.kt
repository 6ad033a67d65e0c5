/*
 * Converts the transaction fragment between JSON and its Kotlin model, in both directions, using
 * Apollo adapters. TransactionBody.fromJson walks the object's fields once and sends each known
 * name to a scalar, enum or nested adapter, then builds the model. toJson writes the same
 * seventeen fields back in a fixed order. The two nested token objects go through TokenExpanded
 * and ToTokenExpanded, which read __typename and then rewind so that
 * TransactionTokenInfoImpl_ResponseAdapter can read the same object again into the token fragment.
 */
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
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

public object TransactionBodyImpl_ResponseAdapter {
  public object TransactionBody : Adapter<com.lanbetor.graphql.fragment.TransactionBody> {
    /**
     * The position in this list must match the when branches in fromJson, because selectName
     * returns the index of the matched name: "status" is at index 8, so it lands in branch 8. If
     * you add or reorder a name, change the branch numbers to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "amount", "toTokenAmount", "amountUsd",
        "createdAt", "fee", "fromWalletAddress", "toWalletAddress", "status", "transactionHash",
        "type", "subtype", "fromUserId", "toUserId", "network", "tokenExpanded",
        "toTokenExpanded")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.TransactionBody {
      // Every field starts as null. A value still null after the loop means the key never appeared
      // or, for a nullable field, arrived as JSON null. If a key appears twice, the later value
      // overwrites the earlier one.
      var __id1: Any? = null
      var __amount: String? = null
      var __toTokenAmount: String? = null
      var __amountUsd: String? = null
      var __createdAt1: Any? = null
      var __fee: String? = null
      var __fromWalletAddress: String? = null
      var __toWalletAddress: String? = null
      var __status: transactionStatusEnum_enum? = null
      var __transactionHash: String? = null
      var __type: transactionTypeEnum_enum? = null
      var __subtype: transactionTypeEnum_enum? = null
      var __fromUserId: Any? = null
      var __toUserId: Any? = null
      var __network: String? = null
      var __tokenExpanded: com.lanbetor.graphql.fragment.TransactionBody.TokenExpanded? = null
      var __toTokenExpanded: com.lanbetor.graphql.fragment.TransactionBody.ToTokenExpanded? = null
      // Keys can arrive in any order. The loop runs until selectName returns a value outside
      // 0..16, which falls to the else branch and breaks out.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, createdAt, fromUserId and toUserId go through the Any adapters. Whatever JSON
          // value the server sends is kept as a generic value and is not parsed into a typed
          // scalar.
          0 -> __id1 = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> __amount = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __toTokenAmount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __amountUsd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __createdAt1 = AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> __fee = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __fromWalletAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> __toWalletAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> __status = transactionStatusEnum_enum_ResponseAdapter.fromJson(reader,
              customScalarAdapters)

          9 -> __transactionHash = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> __type = transactionTypeEnum_enum_ResponseAdapter.fromJson(reader,
              customScalarAdapters)

          // status and type use the non-null enum adapter. subtype wraps the same enum adapter in
          // nullable(), so a JSON null becomes a null subtype and never reaches the enum adapter.
          11 -> __subtype =
              transactionTypeEnum_enum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          12 -> __fromUserId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          13 -> __toUserId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          14 -> __network = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested object in buffered form so that the TokenExpanded adapter
          // can rewind it. nullable() lets a JSON null bypass that adapter and leave the field
          // null.
          15 -> __tokenExpanded = TokenExpanded.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          16 -> __toTokenExpanded =
              ToTokenExpanded.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The !! checks enforce the required fields. If id, amount, createdAt, status or type never
      // appeared, construction fails with a NullPointerException instead of producing a partial
      // model.
      return com.lanbetor.graphql.fragment.TransactionBody(
        id = __id1!!,
        amount = __amount!!,
        toTokenAmount = __toTokenAmount,
        amountUsd = __amountUsd,
        createdAt = __createdAt1!!,
        fee = __fee,
        fromWalletAddress = __fromWalletAddress,
        toWalletAddress = __toWalletAddress,
        status = __status!!,
        transactionHash = __transactionHash,
        type = __type!!,
        subtype = __subtype,
        fromUserId = __fromUserId,
        toUserId = __toUserId,
        network = __network,
        tokenExpanded = __tokenExpanded,
        toTokenExpanded = __toTokenExpanded
      )
    }

    /**
     * This writes only name/value pairs, with no beginObject or endObject, so the caller must
     * already have opened the enclosing JSON object. The field order matches RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.TransactionBody,
    ) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("amount")
      StringAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("toTokenAmount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.toTokenAmount)
      writer.name("amountUsd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.amountUsd)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("fee")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fee)
      writer.name("fromWalletAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fromWalletAddress)
      writer.name("toWalletAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.toWalletAddress)
      writer.name("status")
      transactionStatusEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.status)

      writer.name("transactionHash")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionHash)
      writer.name("type")
      transactionTypeEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("subtype")
      transactionTypeEnum_enum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.subtype)

      writer.name("fromUserId")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.fromUserId)
      writer.name("toUserId")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.toUserId)
      writer.name("network")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.network)
      writer.name("tokenExpanded")
      // The nested token objects get the same obj(true).nullable() wrapping as in fromJson. That
      // wrapper opens and closes their JSON objects and writes null when the field is null.
      TokenExpanded.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.tokenExpanded)

      writer.name("toTokenExpanded")
      ToTokenExpanded.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.toTokenExpanded)
    }
  }

  /**
   * Reads the nested tokenExpanded object in two passes over the same fields: first for
   * __typename, then, after a rewind, for the token fragment.
   */
  public object TokenExpanded :
      Adapter<com.lanbetor.graphql.fragment.TransactionBody.TokenExpanded> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        com.lanbetor.graphql.fragment.TransactionBody.TokenExpanded {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() moves the reader back to the start of the buffered object, which depends on the
      // caller wrapping this adapter with obj(true). The fragment adapter needs to see the object
      // from its first field again, including any fields the loop above already passed.
      reader.rewind()
      val transactionTokenInfo = TransactionTokenInfoImpl_ResponseAdapter.TransactionTokenInfo.fromJson(reader,
          customScalarAdapters)

      // __typename is required here. The token fields come from the fragment adapter, whose own !!
      // checks apply.
      return com.lanbetor.graphql.fragment.TransactionBody.TokenExpanded(
        __typename = __typename!!,
        transactionTokenInfo = transactionTokenInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.TransactionBody.TokenExpanded,
    ) {
      // __typename and the fragment's fields are written into the same JSON object. The token info
      // therefore sits flat beside __typename and is not nested.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TransactionTokenInfoImpl_ResponseAdapter.TransactionTokenInfo.toJson(writer,
          customScalarAdapters, value.transactionTokenInfo)
    }
  }

  /**
   * Mirrors TokenExpanded for the toTokenExpanded field, with the same two-pass read and flat
   * write. When you change either adapter, keep the two in step.
   */
  public object ToTokenExpanded :
      Adapter<com.lanbetor.graphql.fragment.TransactionBody.ToTokenExpanded> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        com.lanbetor.graphql.fragment.TransactionBody.ToTokenExpanded {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind as in TokenExpanded, and it relies on the obj(true) buffering that
      // TransactionBody applies.
      reader.rewind()
      val transactionTokenInfo = TransactionTokenInfoImpl_ResponseAdapter.TransactionTokenInfo.fromJson(reader,
          customScalarAdapters)

      return com.lanbetor.graphql.fragment.TransactionBody.ToTokenExpanded(
        __typename = __typename!!,
        transactionTokenInfo = transactionTokenInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.TransactionBody.ToTokenExpanded,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TransactionTokenInfoImpl_ResponseAdapter.TransactionTokenInfo.toJson(writer,
          customScalarAdapters, value.transactionTokenInfo)
    }
  }
}
