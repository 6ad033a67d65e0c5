/*
 * Parses the drops query response into a required list of Drop objects and writes it back out.
 * Each list element goes through Drop.obj(true), which buffers the whole element so that
 * Drop.fromJson can read it twice. The first pass reads __typename; after rewind, the second pass
 * reads the fields of the DropDetailsFields fragment. toJson mirrors this by writing __typename
 * and then letting the fragment adapter add its fields to the same element object.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.DropsQuery
import com.lanbetor.graphql.fragment.DropDetailsFieldsImpl_ResponseAdapter

public object DropsQuery_ResponseAdapter {
  public object Data : Adapter<DropsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "drops"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DropsQuery.Data {
      var _drops: List<DropsQuery.Drop>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is required here because the buffered reader it supplies is what makes the
          // later reader.rewind() in Drop.fromJson possible.
          0 -> _drops = Drop.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // drops is required, so a response without that key throws NullPointerException here.
      return DropsQuery.Data(
        drops = _drops!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DropsQuery.Data
    ) {
      writer.name("drops")
      Drop.obj(true).list().toJson(writer, customScalarAdapters, value.drops)
    }
  }

  public object Drop : Adapter<DropsQuery.Drop> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DropsQuery.Drop {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val _dropDetailsFields = DropDetailsFieldsImpl_ResponseAdapter.DropDetailsFields.fromJson(
          reader, customScalarAdapters)
      return DropsQuery.Drop(
        __typename = __typename!!,
        dropDetailsFields = _dropDetailsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DropsQuery.Drop
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened here: the fragment's fields go into the same object as __typename,
      // and the obj wrapper opens and closes that object.
      DropDetailsFieldsImpl_ResponseAdapter.DropDetailsFields.toJson(writer, customScalarAdapters,
          value.dropDetailsFields)
    }
  }
}
