/*
 * Converts the JSON response of SetPriceAlertNotificationMutation into three nested levels and
 * back. Data holds an optional update_user, which holds a required returning array, and each array
 * element holds an id of any JSON type. Each level reads its single field through the next adapter
 * down and builds its object once the field loop ends. Writing mirrors this nesting and always
 * emits the field name, even when update_user is null.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.SetPriceAlertNotificationMutation

object SetPriceAlertNotificationMutation_ResponseAdapter {
  object Data : Adapter<SetPriceAlertNotificationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("update_user")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SetPriceAlertNotificationMutation.Data {
      var _update_user: SetPriceAlertNotificationMutation.Update_user? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // update_user is nullable, so either a JSON null or a missing field gives a Data whose
          // update_user is null.
          0 -> _update_user = Update_user.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPriceAlertNotificationMutation.Data(
        _update_user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPriceAlertNotificationMutation.Data) {
      writer.name("update_user")
      Update_user.obj(false).nullable().toJson(writer, customScalarAdapters, value.update_user)
    }
  }

  object Update_user : Adapter<SetPriceAlertNotificationMutation.Update_user> {
    val RESPONSE_NAMES: List<String> = listOf("returning")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SetPriceAlertNotificationMutation.Update_user {
      var _returning: List<SetPriceAlertNotificationMutation.Returning>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike update_user, this list has no nullable wrapper: an empty array yields an empty
          // list, and a missing field fails at the !! below.
          0 -> _returning =
              Returning.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPriceAlertNotificationMutation.Update_user(
        _returning!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPriceAlertNotificationMutation.Update_user) {
      writer.name("returning")
      Returning.obj(false).list().toJson(writer, customScalarAdapters, value.returning)
    }
  }

  object Returning : Adapter<SetPriceAlertNotificationMutation.Returning> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): SetPriceAlertNotificationMutation.Returning {
      // Held as Any? only until the loop ends, because Returning requires a non-null id.
      var _id: Any? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter reads whatever JSON value id holds, such as a number or a string, into an
          // untyped value.
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPriceAlertNotificationMutation.Returning(
        _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPriceAlertNotificationMutation.Returning) {
      writer.name("id")
      // The id is written back through the same untyped adapter it was read with.
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
