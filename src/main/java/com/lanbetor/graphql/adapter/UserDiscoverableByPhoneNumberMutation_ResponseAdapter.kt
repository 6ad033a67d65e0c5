/*
 * Converts the JSON response of the phone number discoverability update, which reports how many
 * rows the update touched. Data reads an optional update_user object through Update_user, which
 * reads the required integer affected_rows. At each level, fromJson loops over the known keys and
 * builds its object once the reader reports that none are left, and toJson writes the same two
 * levels back in the same nesting.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.UserDiscoverableByPhoneNumberMutation

object UserDiscoverableByPhoneNumberMutation_ResponseAdapter {
  object Update_user : Adapter<UserDiscoverableByPhoneNumberMutation.Update_user> {
    /**
     * This is the only key selectName matches here; any other field in update_user is skipped.
     */
    val RESPONSE_NAMES: List<String> = listOf("affected_rows")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDiscoverableByPhoneNumberMutation.Update_user {
      var _affected_rows: Int? = null
      // A repeated affected_rows key overwrites the earlier count, so the last occurrence wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _affected_rows = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent affected_rows leaves _affected_rows null, and the !! throws
      // NullPointerException. Zero passes through unchanged, so a response reporting no changed
      // rows still parses.
      return UserDiscoverableByPhoneNumberMutation.Update_user(
        affected_rows = _affected_rows!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UserDiscoverableByPhoneNumberMutation.Update_user) {
      writer.name("affected_rows")
      IntAdapter.toJson(writer, customScalarAdapters, value.affected_rows)
    }
  }

  object Data : Adapter<UserDiscoverableByPhoneNumberMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("update_user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDiscoverableByPhoneNumberMutation.Data {
      var _update_user: UserDiscoverableByPhoneNumberMutation.Update_user? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An explicit null for update_user and a missing key both leave update_user null in
          // Data.
          0 -> _update_user =
              UserDiscoverableByPhoneNumberMutation_ResponseAdapter.Update_user.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDiscoverableByPhoneNumberMutation.Data(
        update_user = _update_user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UserDiscoverableByPhoneNumberMutation.Data) {
      writer.name("update_user")
      // Writes JSON null for a null update_user, and otherwise an object holding affected_rows.
      UserDiscoverableByPhoneNumberMutation_ResponseAdapter.Update_user.obj(false).nullable().toJson(writer, customScalarAdapters, value.update_user)
    }
  }
}
