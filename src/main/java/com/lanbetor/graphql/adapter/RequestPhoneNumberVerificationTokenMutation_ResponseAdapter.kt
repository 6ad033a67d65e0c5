/*
 * Converts the requestPhoneNumberVerificationToken mutation response to and from its Data class.
 * Data reads the one top-level field and passes its nested object, through obj(), to
 * RequestPhoneNumberVerificationToken, which reads a single success boolean. Both the field and
 * success are required, so a missing one makes fromJson throw. Writing mirrors reading with the
 * same key names.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.RequestPhoneNumberVerificationTokenMutation

@Suppress("UNCHECKED_CAST")
object RequestPhoneNumberVerificationTokenMutation_ResponseAdapter {
  object Data : Adapter<RequestPhoneNumberVerificationTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("requestPhoneNumberVerificationToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestPhoneNumberVerificationTokenMutation.Data {
      // Left null when the key never appears, and the !! in the constructor call then throws
      // instead of building a Data with no payload.
      var requestPhoneNumberVerificationToken: RequestPhoneNumberVerificationTokenMutation.RequestPhoneNumberVerificationToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> requestPhoneNumberVerificationToken = RequestPhoneNumberVerificationToken.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RequestPhoneNumberVerificationTokenMutation.Data(
        requestPhoneNumberVerificationToken = requestPhoneNumberVerificationToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestPhoneNumberVerificationTokenMutation.Data
    ) {
      // obj() wraps the inner adapter so the nested value is written between begin-object and
      // end-object markers after the name.
      val objectAdapter = RequestPhoneNumberVerificationToken.obj()
      writer.name("requestPhoneNumberVerificationToken")
      objectAdapter.toJson(writer, customScalarAdapters, value.requestPhoneNumberVerificationToken)
    }
  }

  object RequestPhoneNumberVerificationToken :
      Adapter<RequestPhoneNumberVerificationTokenMutation.RequestPhoneNumberVerificationToken> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestPhoneNumberVerificationTokenMutation.RequestPhoneNumberVerificationToken {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a JSON true or false, so {"success": false} yields success =
          // false, which is a valid result and not a parse failure.
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success!! tells a false value apart from a missing key: {} throws here.
      return RequestPhoneNumberVerificationTokenMutation.RequestPhoneNumberVerificationToken(
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestPhoneNumberVerificationTokenMutation.RequestPhoneNumberVerificationToken
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
