/*
 * Converts the JSON response of the user locale update to and from typed objects. Data reads an
 * optional update_user object through Update_user, which reads a required returning array whose
 * elements Returning decodes into a nullable language string. In each fromJson, selectName yields
 * 0 for the single known key and some other value once no such key remains, which ends the loop.
 * Values are held in locals, and the object is built only after the loop finishes.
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
import com.lanbetor.graphql.UpdateUserLocaleMutation

object UpdateUserLocaleMutation_ResponseAdapter {
  object Returning : Adapter<UpdateUserLocaleMutation.Returning> {
    val RESPONSE_NAMES: List<String> = listOf("language")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserLocaleMutation.Returning {
      var _language: String? = null
      // A language key seen twice overwrites the first value, so the last occurrence wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // language stays null when the key is missing or holds JSON null, and neither case throws.
      return UpdateUserLocaleMutation.Returning(
        language = _language
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserLocaleMutation.Returning) {
      writer.name("language")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
    }
  }

  object Update_user : Adapter<UpdateUserLocaleMutation.Update_user> {
    val RESPONSE_NAMES: List<String> = listOf("returning")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserLocaleMutation.Update_user {
      var _returning: List<UpdateUserLocaleMutation.Returning>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array, and obj(false) opens and closes each element object
          // around Returning's read of its fields.
          0 -> _returning =
              UpdateUserLocaleMutation_ResponseAdapter.Returning.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without returning makes the !! throw NullPointerException; an empty array
      // passes, since only absence is checked.
      return UpdateUserLocaleMutation.Update_user(
        returning = _returning!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserLocaleMutation.Update_user) {
      writer.name("returning")
      UpdateUserLocaleMutation_ResponseAdapter.Returning.obj(false).list().toJson(writer, customScalarAdapters, value.returning)
    }
  }

  object Data : Adapter<UpdateUserLocaleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("update_user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserLocaleMutation.Data {
      var _update_user: UpdateUserLocaleMutation.Update_user? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _update_user =
              UpdateUserLocaleMutation_ResponseAdapter.Update_user.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateUserLocaleMutation.Data(
        update_user = _update_user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserLocaleMutation.Data) {
      writer.name("update_user")
      // nullable() writes JSON null for a null update_user and otherwise delegates to Update_user,
      // which reverses the read path.
      UpdateUserLocaleMutation_ResponseAdapter.Update_user.obj(false).nullable().toJson(writer, customScalarAdapters, value.update_user)
    }
  }
}
