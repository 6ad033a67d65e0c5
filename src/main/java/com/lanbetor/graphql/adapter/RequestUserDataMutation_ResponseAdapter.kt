/*
 * Reads and writes the JSON response of the personal-data request mutation. Data parses the
 * top-level object and delegates its requestPersonalData field to RequestPersonalData. That field
 * is wrapped with obj() for the nested object and with nullable(), so a JSON null passes through
 * as null. Each fromJson loops over selectName until it returns something other than a listed
 * index.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.RequestUserDataMutation

public object RequestUserDataMutation_ResponseAdapter {
  public object Data : Adapter<RequestUserDataMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("requestPersonalData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestUserDataMutation.Data {
      var requestPersonalData: RequestUserDataMutation.RequestPersonalData? = null
      // With one listed name, only index 0 assigns a value. Any other result ends the loop,
      // leaving requestPersonalData null when the field is absent.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> requestPersonalData =
              RequestPersonalData.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A null requestPersonalData is kept as is, matching the nullable() wrapper used on both
      // read and write.
      return RequestUserDataMutation.Data(requestPersonalData)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestUserDataMutation.Data,
    ) {
      writer.name("requestPersonalData")
      RequestPersonalData.obj().nullable().toJson(writer, customScalarAdapters,
          value.requestPersonalData)
    }
  }

  public object RequestPersonalData : Adapter<RequestUserDataMutation.RequestPersonalData> {
    public val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestUserDataMutation.RequestPersonalData {
      var success: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success is required: an object without it makes !! throw NullPointerException.
      return RequestUserDataMutation.RequestPersonalData(success = success!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestUserDataMutation.RequestPersonalData,
    ) {
      // Writes only the pair; the braces come from the obj() wrapper in Data.toJson.
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
