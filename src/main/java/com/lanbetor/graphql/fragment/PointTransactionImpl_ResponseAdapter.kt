/*
 * Reads and writes PointTransaction fragment JSON. The outer adapter reads type, updatedAt and
 * grant in whatever order they arrive and hands the grant object to the Grant adapter, wrapped by
 * obj(true). The Grant adapter reads __typename, rewinds the reader, and lets
 * GrantImpl_ResponseAdapter read its own fields from the same JSON object; it then joins both
 * results.
 */
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.type.adapter.transactionTypeEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.transactionTypeEnum_enum

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveRedundantQualifierName"
)
public object PointTransactionImpl_ResponseAdapter {
  /**
   * An object adapter for the type [com.lanbetor.graphql.fragment.PointTransaction]
   */
  public object PointTransaction : Adapter<com.lanbetor.graphql.fragment.PointTransaction> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "updatedAt",
      "grant"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.PointTransaction {
      var type: transactionTypeEnum_enum? = null
      var updatedAt: Any? = null
      var grant: com.lanbetor.graphql.fragment.PointTransaction.Grant? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = transactionTypeEnum_enum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole grant object before Grant reads it, which the rewind in
          // Grant.fromJson depends on.
          2 -> grant = Grant.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type, updatedAt and grant are all asserted non-null, so a response missing any of them
      // throws.
      return com.lanbetor.graphql.fragment.PointTransaction(
        type = type!!,
        updatedAt = updatedAt!!,
        grant = grant!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.PointTransaction
    ) {
      writer.name("type")
      transactionTypeEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("grant")
      // The same wrapper on output writes the grant fields inside their own nested JSON object.
      Grant.obj(true).toJson(writer, customScalarAdapters, value.grant)
    }
  }

  public object Grant : Adapter<com.lanbetor.graphql.fragment.PointTransaction.Grant> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.PointTransaction.Grant {
      var __typename: String? = null

      // Only __typename is picked out here; the other keys are left for the fragment adapter that
      // reads after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads its fields from the same object.
      reader.rewind()
      val grant = GrantImpl_ResponseAdapter.Grant.fromJson(reader, customScalarAdapters)
      return com.lanbetor.graphql.fragment.PointTransaction.Grant(
        __typename = __typename!!,
        grant = grant
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.PointTransaction.Grant
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No key name is written before this call, so the fragment's fields go straight into the
      // same object as __typename, mirroring how fromJson reads both from one object.
      GrantImpl_ResponseAdapter.Grant.toJson(writer, customScalarAdapters, value.grant)
    }
  }
}
