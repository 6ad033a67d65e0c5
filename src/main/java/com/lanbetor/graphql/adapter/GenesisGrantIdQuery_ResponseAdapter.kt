/*
 * Converts the GenesisGrantIdQuery response into Data and back. The response is a "grant" array
 * whose elements each carry one "grantId" string. Data has the same shape as in
 * FetchCurrentGrantQuery, but Grant reads the id directly instead of through a fragment. No rewind
 * is needed, so the elements use obj(false).
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.GenesisGrantIdQuery

object GenesisGrantIdQuery_ResponseAdapter {
  object Data : Adapter<GenesisGrantIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("grant")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenesisGrantIdQuery.Data {
      var _grant: List<GenesisGrantIdQuery.Grant>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _grant = Grant.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "grant" key makes the !! throw; "grant": [] gives an empty list.
      return GenesisGrantIdQuery.Data(
        grant = _grant!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenesisGrantIdQuery.Data) {
      writer.name("grant")
      // Writes the list back as a JSON array, with one object per Grant.
      Grant.obj(false).list().toJson(writer, customScalarAdapters, value.grant)
    }
  }

  object Grant : Adapter<GenesisGrantIdQuery.Grant> {
    val RESPONSE_NAMES: List<String> = listOf("grantId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenesisGrantIdQuery.Grant {
      var _grantId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _grantId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each element must hold grantId. For [{"grantId":"g1"},{}], the second element leaves
      // _grantId null, and the !! throws, which fails the whole response.
      return GenesisGrantIdQuery.Grant(
        grantId = _grantId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenesisGrantIdQuery.Grant) {
      writer.name("grantId")
      StringAdapter.toJson(writer, customScalarAdapters, value.grantId)
    }
  }
}
