/*
 * Converts the ClearProfileMutation response between JSON and its model. Unlike the sibling
 * mutations, the top-level `clearProfile` object may be null, and when present it carries a
 * required `success` boolean plus the optional strings `executedAt` and `requestId`. Data
 * delegates the nested object to ClearProfile, and both levels read keys in a loop until
 * selectName yields no listed index.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.ClearProfileMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClearProfileMutation_ResponseAdapter {

  /**
   * @see [ClearProfileMutation.Data]
   */
  object Data : Adapter<ClearProfileMutation.Data> {
    val RESPONSE_NAMES = listOf(
      "clearProfile"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearProfileMutation.Data {
      var _clearProfile: ClearProfileMutation.ClearProfile? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable lets a JSON null produce a null ClearProfile instead of failing inside the
          // object adapter.
          0 -> _clearProfile = ClearProfile.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // There is no `!!` here, so a missing or null `clearProfile` both give Data with a null
      // field.
      return ClearProfileMutation.Data(
        clearProfile = _clearProfile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClearProfileMutation.Data) {
      writer.name("clearProfile")
      ClearProfile.obj(false).nullable().toJson(writer, customScalarAdapters, value.clearProfile)
    }
  }

  /**
   * @see [ClearProfileMutation.ClearProfile]
   */
  object ClearProfile : Adapter<ClearProfileMutation.ClearProfile> {
    /**
     * Indices 0, 1 and 2 must stay aligned with the three branches in fromJson.
     */
    val RESPONSE_NAMES = listOf(
      "success",
      "executedAt",
      "requestId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearProfileMutation.ClearProfile {
      var _success: Boolean? = null
      var _executedAt: String? = null
      var _requestId: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, so `executedAt` and `requestId` stay null
          // when absent or null.
          1 -> _executedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _requestId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only `success` is enforced: if it is missing, `!!` throws, while the two strings pass
      // through as read.
      return ClearProfileMutation.ClearProfile(
        success = _success!!,
        executedAt = _executedAt,
        requestId = _requestId
      )
    }

    /**
     * All three keys are always written; null strings are written as JSON null rather than
     * omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClearProfileMutation.ClearProfile) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("executedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.executedAt)

      writer.name("requestId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    }
  }
}
