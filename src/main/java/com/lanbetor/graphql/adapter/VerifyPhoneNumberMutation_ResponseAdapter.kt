/*
 * Reads and writes the response of VerifyPhoneNumberMutation. Data holds one required
 * verifyPhoneNumber object, and VerifyPhoneNumber holds an optional error message, an optional
 * AuthErrorCode and a required success flag. Data hands the nested object to VerifyPhoneNumber
 * through obj, which wraps the field loop in the object's braces. Both toJson methods write every
 * field name and write null for missing optional values, so the output has the same shape that
 * fromJson accepts.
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
import com.lanbetor.graphql.VerifyPhoneNumberMutation
import com.lanbetor.graphql.type.AuthErrorCode
import com.lanbetor.graphql.type.adapter.AuthErrorCode_ResponseAdapter

/**
 * @see [com.lanbetor.graphql.VerifyPhoneNumberMutation]
 */
object VerifyPhoneNumberMutation_ResponseAdapter {
  /**
   * @see [com.lanbetor.graphql.VerifyPhoneNumberMutation.Data]
   */
  object Data : Adapter<VerifyPhoneNumberMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("verifyPhoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberMutation.Data {
      var verifyPhoneNumber: VerifyPhoneNumberMutation.VerifyPhoneNumber? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> verifyPhoneNumber = VerifyPhoneNumber.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing verifyPhoneNumber into a NullPointerException, because the field is
      // required.
      return VerifyPhoneNumberMutation.Data(
        verifyPhoneNumber = verifyPhoneNumber!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyPhoneNumberMutation.Data) {
      writer.name("verifyPhoneNumber")
      VerifyPhoneNumber.obj(false).toJson(writer, customScalarAdapters, value.verifyPhoneNumber)
    }
  }

  /**
   * @see [com.lanbetor.graphql.VerifyPhoneNumberMutation.VerifyPhoneNumber]
   */
  object VerifyPhoneNumber : Adapter<VerifyPhoneNumberMutation.VerifyPhoneNumber> {
    /**
     * Indices 0, 1 and 2 in the when below map to error, errorCode and success in this order, so
     * inserting a name shifts every branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "errorCode", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberMutation.VerifyPhoneNumber {
      var error: String? = null
      var errorCode: AuthErrorCode? = null
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // error ends up null either when the server sends null or when the field never appears,
          // and the result is the same in both cases.
          0 -> error = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable lets a JSON null through as null instead of passing it to
          // AuthErrorCode_ResponseAdapter, which reads only actual enum values.
          1 -> errorCode = AuthErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is checked with !!. For example, {"success": false, "error": null} still
      // builds VerifyPhoneNumber(error = null, errorCode = null, success = false), while a
      // response without success throws.
      return VerifyPhoneNumberMutation.VerifyPhoneNumber(
        error = error,
        errorCode = errorCode,
        success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyPhoneNumberMutation.VerifyPhoneNumber) {
      writer.name("error")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.error)
      writer.name("errorCode")
      // For a null errorCode, nullable writes JSON null rather than calling
      // AuthErrorCode_ResponseAdapter.
      AuthErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
