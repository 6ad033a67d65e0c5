/*
 * Converts the JSON response of MarbleQuery into MarbleQuery.Data and back, with one adapter for
 * each level of nesting. Data reads the top-level "marble" key and hands that object to Marble,
 * which reads its two fields; toJson follows the same path in the same order. In each fromJson,
 * the index returned by selectName picks the matching branch, so the order of RESPONSE_NAMES and
 * the numbered branches must stay in step.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.MarbleQuery

object MarbleQuery_ResponseAdapter {
  object Data : Adapter<MarbleQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "marble"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarbleQuery.Data {
      var marble: MarbleQuery.Marble? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null is accepted through the nullable wrapper, and an absent key also leaves
          // marble null because this branch never runs.
          0 -> marble = Marble.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarbleQuery.Data(
        marble = marble
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarbleQuery.Data) {
      writer.name("marble")
      Marble.obj(false).nullable().toJson(writer, customScalarAdapters, value.marble)
    }
  }

  object Marble : Adapter<MarbleQuery.Marble> {
    val RESPONSE_NAMES: List<String> = listOf(
      "marble",
      "colors"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarbleQuery.Marble {
      var marble: String? = null
      var colors: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> marble = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> colors = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a missing key makes the !! throw NullPointerException; colors
      // may hold null items such as ["red", null], but the list itself must be present.
      return MarbleQuery.Marble(
        marble = marble!!,
        colors = colors!!
      )
    }

    /**
     * Writes only the two name/value pairs; the surrounding braces come from the obj() wrapper
     * that Data applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarbleQuery.Marble) {
      writer.name("marble")
      StringAdapter.toJson(writer, customScalarAdapters, value.marble)
      writer.name("colors")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.colors)
    }
  }
}
