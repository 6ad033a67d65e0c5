/*
 * Converts the JSON response of WithdrawProvidersQuery into Kotlin objects and back. Data reads a
 * required list of providers and hands each element to WithdrawProvider, which matches its seven
 * fields by index in RESPONSE_NAMES. toJson writes the same fields in that order. Nothing here
 * rewinds the reader, so elements are read with obj(false), without buffering.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.WithdrawProvidersQuery
import com.lanbetor.graphql.type.adapter.withdrawProviderEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.withdrawProviderEnum_enum

object WithdrawProvidersQuery_ResponseAdapter {
  object Data : Adapter<WithdrawProvidersQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WithdrawProvidersQuery.Data {
      var _withdrawProvider: List<WithdrawProvidersQuery.WithdrawProvider>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and its elements have no nullable() wrapper, unlike tokenBalances in the
          // wallet query; a missing withdrawProvider field throws at the !! below.
          0 -> _withdrawProvider = WithdrawProvider.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WithdrawProvidersQuery.Data(
        withdrawProvider = _withdrawProvider!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WithdrawProvidersQuery.Data) {
      writer.name("withdrawProvider")
      WithdrawProvider.obj(false).list().toJson(writer, customScalarAdapters, value.withdrawProvider)
    }

    val RESPONSE_NAMES: List<String> = listOf("withdrawProvider")
  }

  object WithdrawProvider : Adapter<WithdrawProvidersQuery.WithdrawProvider> {
    /**
     * Every field but instructionsUrl is required. A missing one, such as a provider without
     * "name", leaves its variable null, and the matching !! throws when the object is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WithdrawProvidersQuery.WithdrawProvider {
      var _iconUrl: String? = null
      // id is typed Any because AnyAdapter accepts whatever JSON value arrives, such as a string
      // or a number.
      var _id: Any? = null
      var _instructionsUrl: String? = null
      var _isSupported: Boolean? = null
      var _isFeatured: Boolean? = null
      var _name: String? = null
      var _type: withdrawProviderEnum_enum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _iconUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter lets an explicit JSON null through, so "instructionsUrl": null
          // gives a null property rather than a failure.
          2 -> _instructionsUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isSupported = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isFeatured = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // selectName returns 6 for "type", its position in RESPONSE_NAMES, and the enum adapter
          // maps the string to a withdrawProviderEnum_enum value.
          6 -> _type = withdrawProviderEnum_enum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WithdrawProvidersQuery.WithdrawProvider(
        iconUrl = _iconUrl!!,
        id = _id!!,
        instructionsUrl = _instructionsUrl,
        isSupported = _isSupported!!,
        isFeatured = _isFeatured!!,
        name = _name!!,
        type = _type!!
      )
    }

    /**
     * Writes all seven fields in RESPONSE_NAMES order, including instructionsUrl when it is null;
     * the object's braces are left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WithdrawProvidersQuery.WithdrawProvider) {
      writer.name("iconUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("instructionsUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.instructionsUrl)
      writer.name("isSupported")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSupported)
      writer.name("isFeatured")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFeatured)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      withdrawProviderEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * Reordering this list changes the index each name maps to, so the when branches in fromJson
     * must change with it.
     */
    val RESPONSE_NAMES: List<String> = listOf("iconUrl", "id", "instructionsUrl", "isSupported", "isFeatured", "name", "type")
  }
}
