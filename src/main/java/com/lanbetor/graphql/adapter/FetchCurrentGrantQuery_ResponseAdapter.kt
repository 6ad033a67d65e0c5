/*
 * Converts the FetchCurrentGrantQuery JSON response into FetchCurrentGrantQuery.Data and back.
 * Data reads the "grant" array and hands each element to Grant. Grant takes "__typename" itself,
 * then rewinds so GrantImpl_ResponseAdapter.Grant can read the fragment fields from the same
 * object. Writing follows the same path in reverse, and both adapters put their fields into one
 * JSON object.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.FetchCurrentGrantQuery
import com.lanbetor.graphql.fragment.GrantImpl_ResponseAdapter

object FetchCurrentGrantQuery_ResponseAdapter {
  object Data : Adapter<FetchCurrentGrantQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("grant")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCurrentGrantQuery.Data {
      var _grant: List<FetchCurrentGrantQuery.Grant>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is paired with the rewind in Grant.fromJson, which needs each element
          // buffered so it can be read twice; list() reads the JSON array element by element.
          0 -> _grant = Grant.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "grant" never appeared, _grant is still null and the !! throws NullPointerException;
      // "grant": [] gives an empty list.
      return FetchCurrentGrantQuery.Data(
        grant = _grant!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchCurrentGrantQuery.Data) {
      writer.name("grant")
      Grant.obj(true).list().toJson(writer, customScalarAdapters, value.grant)
    }
  }

  object Grant : Adapter<FetchCurrentGrantQuery.Grant> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCurrentGrantQuery.Grant {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter can read its fields
      reader.rewind()
      val grant = GrantImpl_ResponseAdapter.Grant.fromJson(reader, customScalarAdapters)

      return FetchCurrentGrantQuery.Grant(
        __typename = __typename!!,
        grant = grant
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchCurrentGrantQuery.Grant) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields after __typename into the same object that the obj
      // wrapper opens and closes.
      GrantImpl_ResponseAdapter.Grant.toJson(writer, customScalarAdapters, value.grant)
    }
  }
}
