/*
 * Converts the JSON response of the phone identity commitment update to and from typed objects,
 * with one adapter for each nesting level. Data reads an optional update_user object through
 * Update_user, which reads the required returning array, and Returning decodes each element into a
 * nullable phoneIdComm string. Each fromJson loops on selectName until no known key remains, keeps
 * the last value seen for each key, then builds its object. Each toJson writes the same keys but
 * does not open or close the enclosing object, which obj() or the caller does.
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
import com.lanbetor.graphql.UpdatePhoneIdentityCommitmentMutation

object UpdatePhoneIdentityCommitmentMutation_ResponseAdapter {
  object Returning : Adapter<UpdatePhoneIdentityCommitmentMutation.Returning> {
    /**
     * selectName returns 0 for this one key, and the reader skips keys that are not listed, so
     * extra response fields are ignored.
     */
    val RESPONSE_NAMES: List<String> = listOf("phoneIdComm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePhoneIdentityCommitmentMutation.Returning {
      var _phoneIdComm: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _phoneIdComm = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null phoneIdComm gives a null field rather than an error.
      return UpdatePhoneIdentityCommitmentMutation.Returning(
        phoneIdComm = _phoneIdComm
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdatePhoneIdentityCommitmentMutation.Returning) {
      writer.name("phoneIdComm")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneIdComm)
    }
  }

  object Update_user : Adapter<UpdatePhoneIdentityCommitmentMutation.Update_user> {
    val RESPONSE_NAMES: List<String> = listOf("returning")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePhoneIdentityCommitmentMutation.Update_user {
      var _returning: List<UpdatePhoneIdentityCommitmentMutation.Returning>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Decodes a JSON array element by element through Returning, with obj(false) opening and
          // closing each element object; an empty array gives an empty list.
          0 -> _returning =
              UpdatePhoneIdentityCommitmentMutation_ResponseAdapter.Returning.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If returning never appeared, _returning is still null and the !! throws
      // NullPointerException instead of building a partial object.
      return UpdatePhoneIdentityCommitmentMutation.Update_user(
        returning = _returning!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdatePhoneIdentityCommitmentMutation.Update_user) {
      writer.name("returning")
      UpdatePhoneIdentityCommitmentMutation_ResponseAdapter.Returning.obj(false).list().toJson(writer, customScalarAdapters, value.returning)
    }
  }

  object Data : Adapter<UpdatePhoneIdentityCommitmentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("update_user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePhoneIdentityCommitmentMutation.Data {
      var _update_user: UpdatePhoneIdentityCommitmentMutation.Update_user? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns an explicit JSON null into a null field, which is the same result as
          // an absent key.
          0 -> _update_user =
              UpdatePhoneIdentityCommitmentMutation_ResponseAdapter.Update_user.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePhoneIdentityCommitmentMutation.Data(
        update_user = _update_user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdatePhoneIdentityCommitmentMutation.Data) {
      writer.name("update_user")
      UpdatePhoneIdentityCommitmentMutation_ResponseAdapter.Update_user.obj(false).nullable().toJson(writer, customScalarAdapters, value.update_user)
    }
  }
}
