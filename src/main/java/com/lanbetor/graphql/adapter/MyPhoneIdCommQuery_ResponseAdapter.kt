/*
 * Converts the JSON response of MyPhoneIdCommQuery to its Kotlin data classes and back, in the
 * same shape as the MyIdCommQuery adapter except that the last field is "phoneIdComm". Data
 * delegates the "me" object to Me, which collects a required success flag and three optional
 * fields in local variables before building the result. Both adapters are stateless objects, and
 * toJson writes each field name followed by its value in RESPONSE_NAMES order.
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
import com.lanbetor.graphql.MyPhoneIdCommQuery
import com.lanbetor.graphql.type.UserErrorCode
import com.lanbetor.graphql.type.adapter.UserErrorCode_ResponseAdapter

public object MyPhoneIdCommQuery_ResponseAdapter {
  public object Data : Adapter<MyPhoneIdCommQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("me")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyPhoneIdCommQuery.Data {
      var me: MyPhoneIdCommQuery.Me? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null for "me" come through as a null me instead of failing
          // inside Me.fromJson, and obj(false) consumes the surrounding braces.
          0 -> me = Me.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MyPhoneIdCommQuery.Data(
        me = me
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MyPhoneIdCommQuery.Data,
    ) {
      writer.name("me")
      Me.obj(false).nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  public object Me : Adapter<MyPhoneIdCommQuery.Me> {
    public val RESPONSE_NAMES: List<String> = listOf("success", "error", "errorCode", "phoneIdComm")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyPhoneIdCommQuery.Me {
      var success: Boolean? = null
      var error: String? = null
      var errorCode: UserErrorCode? = null
      var phoneIdComm: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated name simply overwrites the earlier value, since each branch assigns its
          // local again.
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> error = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> errorCode = UserErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> phoneIdComm = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only a missing success makes the !! throw. For example, {"success": true, "phoneIdComm":
      // "p"} gives error = null, errorCode = null and phoneIdComm = "p".
      return MyPhoneIdCommQuery.Me(
        success = success!!,
        error = error,
        errorCode = errorCode,
        phoneIdComm = phoneIdComm
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MyPhoneIdCommQuery.Me,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("error")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.error)
      writer.name("errorCode")
      // The nullable() wrapper writes JSON null for an absent errorCode, so the key is always
      // present in the output.
      UserErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("phoneIdComm")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneIdComm)
    }
  }
}
