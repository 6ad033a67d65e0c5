/*
 * Converts the JSON response of ClaimWelcomeGrantMutation to and from its Kotlin model, with one
 * nested adapter per object level. Data reads the top-level `claimWelcomeGrant` key and hands that
 * nested object to ClaimWelcomeGrant, which reads a single `success` boolean. Each level scans
 * keys in a loop until the reader yields no listed name, then builds its model. toJson walks the
 * same keys in the same nesting.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.ClaimWelcomeGrantMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClaimWelcomeGrantMutation_ResponseAdapter {

  /**
   * @see [ClaimWelcomeGrantMutation.Data]
   */
  object Data : Adapter<ClaimWelcomeGrantMutation.Data> {
    /**
     * The position of each name here is the index selectName returns, so this list must stay
     * aligned with the `when` branches in fromJson.
     */
    val RESPONSE_NAMES = listOf(
      "claimWelcomeGrant"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimWelcomeGrantMutation.Data {
      var _claimWelcomeGrant: ClaimWelcomeGrantMutation.ClaimWelcomeGrant? = null
      loop@ while (true) {
        // Any result other than 0 ends the loop. A repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _claimWelcomeGrant = ClaimWelcomeGrant.obj(false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the key never appeared, the variable is still null and `!!` throws, so a response
      // without `claimWelcomeGrant` fails to parse.
      return ClaimWelcomeGrantMutation.Data(
        claimWelcomeGrant = _claimWelcomeGrant!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimWelcomeGrantMutation.Data) {
      writer.name("claimWelcomeGrant")
      // obj wraps the nested adapter so the JSON object is opened and closed around the `success`
      // field.
      ClaimWelcomeGrant.obj(false).toJson(writer, customScalarAdapters, value.claimWelcomeGrant)
    }
  }

  /**
   * @see [ClaimWelcomeGrantMutation.ClaimWelcomeGrant]
   */
  object ClaimWelcomeGrant : Adapter<ClaimWelcomeGrantMutation.ClaimWelcomeGrant> {
    val RESPONSE_NAMES = listOf(
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimWelcomeGrantMutation.ClaimWelcomeGrant {
      var _success: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // `success` is required: an absent key makes `!!` throw instead of defaulting to false.
      return ClaimWelcomeGrantMutation.ClaimWelcomeGrant(
        success = _success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimWelcomeGrantMutation.ClaimWelcomeGrant) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
