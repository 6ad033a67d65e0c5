/*
 * Maps the JSON result of SetPushNotificationMutation onto its nested Kotlin classes and back,
 * with one adapter per level. Data holds the optional update_user object, Update_user holds its
 * returning list, and Returning holds each element's id. Every fromJson loops over the current
 * object's keys with selectName against its own RESPONSE_NAMES and keeps each matched value in a
 * local. Once the loop ends, it builds the class from those locals. Nested levels go through
 * obj(), which opens and closes the JSON object around the inner adapter, so the inner fromJson
 * and toJson handle only the fields themselves.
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
import com.lanbetor.graphql.SetPushNotificationMutation

object SetPushNotificationMutation_ResponseAdapter {
    object Data : Adapter<SetPushNotificationMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPushNotificationMutation.Data {
            var _update_user: SetPushNotificationMutation.Update_user? = null
            while (true) {
                // selectName returns the key's position in RESPONSE_NAMES, so branch 0 must stay
                // paired with "update_user"; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null here into a null update_user instead of an
                    // error.
                    0 -> _update_user = Update_user.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no !! here, so if update_user never appears, Data is still built with null.
            return SetPushNotificationMutation.Data(
                update_user = _update_user
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPushNotificationMutation.Data) {
            writer.name("update_user")
            Update_user.obj().nullable().toJson(writer, customScalarAdapters, value.update_user)
        }

        val RESPONSE_NAMES = listOf("update_user")
    }

    object Update_user : Adapter<SetPushNotificationMutation.Update_user> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPushNotificationMutation.Update_user {
            var _returning: List<SetPushNotificationMutation.Returning>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _returning = Returning.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // !! throws NullPointerException when no returning key was read, so a reply without it
            // fails instead of giving an empty list.
            return SetPushNotificationMutation.Update_user(
                returning = _returning!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPushNotificationMutation.Update_user) {
            writer.name("returning")
            Returning.obj().list().toJson(writer, customScalarAdapters, value.returning)
        }

        val RESPONSE_NAMES = listOf("returning")
    }

    object Returning : Adapter<SetPushNotificationMutation.Returning> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPushNotificationMutation.Returning {
            var _id: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // AnyAdapter keeps id as whatever JSON value arrives, untyped, so users of
                    // Returning.id must cast it themselves.
                    0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SetPushNotificationMutation.Returning(
                id = _id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPushNotificationMutation.Returning) {
            writer.name("id")
            AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        val RESPONSE_NAMES = listOf("id")
    }
}
