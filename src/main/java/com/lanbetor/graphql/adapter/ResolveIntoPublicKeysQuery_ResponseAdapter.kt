/*
 * Converts the JSON response of ResolveIntoPublicKeysQuery into its Data and ResolveIntoPublicKey
 * classes and back. Data reads a single top-level field, a nullable array, and hands each array
 * element to the ResolveIntoPublicKey adapter. That adapter fills four fields and builds its
 * result only after the whole object has been read. Writing follows the same nesting and emits
 * every field name, including those whose value is null.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.ResolveIntoPublicKeysQuery
import com.lanbetor.graphql.type.Status
import com.lanbetor.graphql.type.adapter.Status_ResponseAdapter

object ResolveIntoPublicKeysQuery_ResponseAdapter {
  object Data : Adapter<ResolveIntoPublicKeysQuery.Data> {
    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * when branches below are keyed on that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("resolveIntoPublicKeys")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ResolveIntoPublicKeysQuery.Data {
      var _resolveIntoPublicKeys: List<ResolveIntoPublicKeysQuery.ResolveIntoPublicKey>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the outside in: nullable turns a JSON null into a null list,
          // and otherwise list reads an array whose elements obj reads as objects.
          0 -> _resolveIntoPublicKeys =
              ResolveIntoPublicKey.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appears, the list stays null, which Data accepts.
      return ResolveIntoPublicKeysQuery.Data(
        _resolveIntoPublicKeys
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolveIntoPublicKeysQuery.Data) {
      writer.name("resolveIntoPublicKeys")
      ResolveIntoPublicKey.obj(false).list().nullable().toJson(writer,
          customScalarAdapters, value.resolveIntoPublicKeys)
    }
  }

  object ResolveIntoPublicKey : Adapter<ResolveIntoPublicKeysQuery.ResolveIntoPublicKey> {
    val RESPONSE_NAMES: List<String> = listOf("ens", "phoneNumber", "walletAddress",
        "status")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ResolveIntoPublicKeysQuery.ResolveIntoPublicKey {
      var _ens: String? = null
      var _phoneNumber: String? = null
      var _walletAddress: String? = null
      var _status: Status? = null

      // Fields may arrive in any order; each one is stored until selectName returns an index with
      // no branch, which ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ens = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _walletAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // status is the only field here without a nullable adapter, and it is asserted non-null
          // below, so a response lacking it throws NullPointerException when the object is built.
          3 -> _status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // ens, phoneNumber and walletAddress stay null if they are absent or null in the JSON.
      return ResolveIntoPublicKeysQuery.ResolveIntoPublicKey(
        _ens,
        _phoneNumber,
        _walletAddress,
        _status!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolveIntoPublicKeysQuery.ResolveIntoPublicKey) {
      writer.name("ens")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ens)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("walletAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.walletAddress)
      writer.name("status")
      Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
