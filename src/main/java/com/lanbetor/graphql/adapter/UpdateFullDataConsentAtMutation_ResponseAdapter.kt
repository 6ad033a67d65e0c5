/*
 * Maps the response of the full-data-consent mutation between JSON and Kotlin across three levels.
 * Data holds an optional update_user object, Update_user holds a returning array, and each
 * Returning element carries id, fullDataConsentAt and isFullDataOptInEnabled. fromJson descends
 * through these adapters in that order. toJson writes them back in the same order, with every
 * field name written before its value.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.UpdateFullDataConsentAtMutation

@Suppress("unused")
public object UpdateFullDataConsentAtMutation_ResponseAdapter {
  public object Data : Adapter<UpdateFullDataConsentAtMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("update_user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateFullDataConsentAtMutation.Data {
      var _update_user: UpdateFullDataConsentAtMutation.Update_user? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null for update_user pass as a Kotlin null, so Data is built
          // without !! and an absent field also leaves it null.
          0 -> _update_user = Update_user.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateFullDataConsentAtMutation.Data(
        update_user = _update_user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateFullDataConsentAtMutation.Data
    ) {
      writer.name("update_user")
      // A null update_user is written back as JSON null through the same nullable() wrapper.
      Update_user.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.update_user)
    }
  }

  public object Update_user : Adapter<UpdateFullDataConsentAtMutation.Update_user> {
    public val RESPONSE_NAMES: List<String> = listOf("returning")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateFullDataConsentAtMutation.Update_user {
      var _returning: List<UpdateFullDataConsentAtMutation.Returning>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The array may be empty, giving an empty list, but the field itself must be present or
          // the !! below throws.
          0 -> _returning = Returning.obj(false).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateFullDataConsentAtMutation.Update_user(
        returning = _returning!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateFullDataConsentAtMutation.Update_user
    ) {
      writer.name("returning")
      Returning.obj(false).list().toJson(writer, customScalarAdapters, value.returning)
    }
  }

  public object Returning : Adapter<UpdateFullDataConsentAtMutation.Returning> {
    /**
     * The position of each name is the index selectName returns, so branches 0, 1 and 2 in
     * fromJson must match this order. Inserting a name means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "fullDataConsentAt",
        "isFullDataOptInEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateFullDataConsentAtMutation.Returning {
      var _id: Any? = null
      var _fullDataConsentAt: Any? = null
      var _isFullDataOptInEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter accepts whatever JSON value id holds and returns it untyped as Any, leaving
          // any cast to the caller.
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          // Unlike id, fullDataConsentAt may be JSON null, so it goes through NullableAnyAdapter
          // and is passed on without !!.
          1 -> _fullDataConsentAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isFullDataOptInEnabled = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id and isFullDataOptInEnabled must both have been read, or their !! throws
      // NullPointerException.
      return UpdateFullDataConsentAtMutation.Returning(
        id = _id!!,
        fullDataConsentAt = _fullDataConsentAt,
        isFullDataOptInEnabled = _isFullDataOptInEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateFullDataConsentAtMutation.Returning
    ) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fullDataConsentAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.fullDataConsentAt)
      writer.name("isFullDataOptInEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFullDataOptInEnabled)
    }
  }
}
