/*
 * Reads and writes the response of the identity-commitment mutation. Data requires one saveIdComm
 * object, and SaveIdComm requires one idComm string inside it. Each fromJson collects fields until
 * selectName returns something other than 0, then asserts with !! that the field arrived. An
 * incomplete response therefore throws NullPointerException rather than yielding a partial object.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.UpdateIdentityCommitmentMutation

@Suppress("unused")
public object UpdateIdentityCommitmentMutation_ResponseAdapter {
  public object Data : Adapter<UpdateIdentityCommitmentMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("saveIdComm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateIdentityCommitmentMutation.Data {
      var _saveIdComm: UpdateIdentityCommitmentMutation.SaveIdComm? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object in a single pass and also handles its opening and
          // closing braces.
          0 -> _saveIdComm = SaveIdComm.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateIdentityCommitmentMutation.Data(
        saveIdComm = _saveIdComm!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateIdentityCommitmentMutation.Data
    ) {
      writer.name("saveIdComm")
      SaveIdComm.obj(false).toJson(writer, customScalarAdapters, value.saveIdComm)
    }
  }

  public object SaveIdComm : Adapter<UpdateIdentityCommitmentMutation.SaveIdComm> {
    public val RESPONSE_NAMES: List<String> = listOf("idComm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateIdentityCommitmentMutation.SaveIdComm {
      var _idComm: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // idComm is read with StringAdapter, so the value must be a JSON string.
          0 -> _idComm = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateIdentityCommitmentMutation.SaveIdComm(
        idComm = _idComm!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateIdentityCommitmentMutation.SaveIdComm
    ) {
      writer.name("idComm")
      // toJson mirrors fromJson by writing idComm under the same name, so a written object can be
      // read back by this adapter.
      StringAdapter.toJson(writer, customScalarAdapters, value.idComm)
    }
  }
}
