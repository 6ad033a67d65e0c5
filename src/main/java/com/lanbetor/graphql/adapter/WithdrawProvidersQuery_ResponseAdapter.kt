package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.WithdrawProvidersQuery
import com.lanbetor.graphql.type.adapter.withdrawProviderEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.withdrawProviderEnum_enum
import k7.d_2

object WithdrawProvidersQuery_ResponseAdapter {
  object Data : Adapter<WithdrawProvidersQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WithdrawProvidersQuery.Data {
      var _withdrawProvider: List<WithdrawProvidersQuery.WithdrawProvider>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _withdrawProvider = d_2.a(d_2.c(WithdrawProvider, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // withdrawProvider is required; a response without it throws NullPointerException.
      return WithdrawProvidersQuery.Data(
        withdrawProvider = _withdrawProvider!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WithdrawProvidersQuery.Data) {
      writer.name("withdrawProvider")
      d_2.a(d_2.c(WithdrawProvider, false)).toJson(writer, customScalarAdapters, value.withdrawProvider)
    }

    val RESPONSE_NAMES: List<String> = listOf("withdrawProvider")
  }

  object WithdrawProvider : Adapter<WithdrawProvidersQuery.WithdrawProvider> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WithdrawProvidersQuery.WithdrawProvider {
      var _iconUrl: String? = null
      // id is typed Any; nothing here fixes a narrower type.
      var _id: Any? = null
      var _instructionsUrl: String? = null
      var _isSupported: Boolean? = null
      var _isFeatured: Boolean? = null
      var _name: String? = null
      var _type: withdrawProviderEnum_enum? = null
      while (true) {
        // Any result outside 0..6 ends the loop; each number is the field's position in
        // RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _iconUrl = d_2.a.fromJson(reader, customScalarAdapters)
          1 -> _id = d_2.e.fromJson(reader, customScalarAdapters)
          2 -> _instructionsUrl = d_2.f.fromJson(reader, customScalarAdapters)
          3 -> _isSupported = d_2.d.fromJson(reader, customScalarAdapters)
          4 -> _isFeatured = d_2.d.fromJson(reader, customScalarAdapters)
          5 -> _name = d_2.a.fromJson(reader, customScalarAdapters)
          6 -> _type = withdrawProviderEnum_enum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except instructionsUrl goes through !!, so one missing key throws
      // NullPointerException for the whole provider. instructionsUrl alone may stay null.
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
     * Every key is written, in RESPONSE_NAMES order, instructionsUrl included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WithdrawProvidersQuery.WithdrawProvider) {
      writer.name("iconUrl")
      d_2.a.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("id")
      d_2.e.toJson(writer, customScalarAdapters, value.id)
      writer.name("instructionsUrl")
      d_2.f.toJson(writer, customScalarAdapters, value.instructionsUrl)
      writer.name("isSupported")
      d_2.d.toJson(writer, customScalarAdapters, value.isSupported)
      writer.name("isFeatured")
      d_2.d.toJson(writer, customScalarAdapters, value.isFeatured)
      writer.name("name")
      d_2.a.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      withdrawProviderEnum_enum_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * Reordering this list without renumbering the when branches stores values in the wrong
     * fields, e.g. moving "name" to the front would put it under iconUrl.
     */
    val RESPONSE_NAMES: List<String> = listOf("iconUrl", "id", "instructionsUrl", "isSupported", "isFeatured", "name", "type")
  }
}
