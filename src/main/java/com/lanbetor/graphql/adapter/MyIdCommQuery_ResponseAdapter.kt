/*
 * Converts the JSON response of MyIdCommQuery to its Kotlin data classes and back. Data reads the
 * top-level "me" object through Me, wrapped with obj(false) for the braces and nullable() so that
 * a JSON null becomes a null me. Me reads a required "success" flag plus an optional "error" text,
 * an "errorCode" decoded by UserErrorCode_ResponseAdapter and an "idComm" string. Writing emits
 * the fields in the same order as RESPONSE_NAMES.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.MyIdCommQuery
import com.lanbetor.graphql.type.UserErrorCode
import com.lanbetor.graphql.type.adapter.UserErrorCode_ResponseAdapter

public object MyIdCommQuery_ResponseAdapter {
  public object Data : Adapter<MyIdCommQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("me")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyIdCommQuery.Data {
      var me: MyIdCommQuery.Me? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> me = Me.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing "me" is not an error, unlike success inside Me, because me simply stays null.
      return MyIdCommQuery.Data(
        me = me
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MyIdCommQuery.Data,
    ) {
      writer.name("me")
      Me.obj(false).nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  public object Me : Adapter<MyIdCommQuery.Me> {
    public val RESPONSE_NAMES: List<String> = listOf("success", "error", "errorCode", "idComm")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyIdCommQuery.Me {
      var success: Boolean? = null
      var error: String? = null
      var errorCode: UserErrorCode? = null
      var idComm: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // success goes through the non-nullable BooleanAdapter, unlike the three optional fields
          // that follow.
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> error = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> errorCode = UserErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> idComm = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only success is required. For {"success": false, "error": "x"} the result has success =
      // false and error = "x", with errorCode and idComm null. Without "success" the !! throws.
      return MyIdCommQuery.Me(
        success = success!!,
        error = error,
        errorCode = errorCode,
        idComm = idComm
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MyIdCommQuery.Me,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("error")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.error)
      writer.name("errorCode")
      // Because of nullable(), a null errorCode is written as JSON null and is never passed to the
      // enum adapter.
      UserErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("idComm")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.idComm)
    }
  }
}
