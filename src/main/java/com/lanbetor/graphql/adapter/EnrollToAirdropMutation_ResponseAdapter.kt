/*
 * Maps the airdrop enrollment mutation's response to and from EnrollToAirdropMutation.Data. The
 * response is a required enrollDrop object that holds a required success flag. Data.fromJson
 * passes the enrollDrop object to EnrollDrop.fromJson via obj(false), which reads it straight from
 * the stream. Both levels force their field with !!, so any missing piece fails the whole parse.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.EnrollToAirdropMutation

public object EnrollToAirdropMutation_ResponseAdapter {
  public object Data : Adapter<EnrollToAirdropMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "enrollDrop"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EnrollToAirdropMutation.Data {
      var _enrollDrop: EnrollToAirdropMutation.EnrollDrop? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the recovery-key mutation's field, enrollDrop has no nullable() wrapper and is
          // forced with !! below, so this result must always be present.
          0 -> _enrollDrop = EnrollDrop.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EnrollToAirdropMutation.Data(
        enrollDrop = _enrollDrop!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EnrollToAirdropMutation.Data
    ) {
      writer.name("enrollDrop")
      EnrollDrop.obj(false).toJson(writer, customScalarAdapters, value.enrollDrop)
    }
  }

  public object EnrollDrop : Adapter<EnrollToAirdropMutation.EnrollDrop> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EnrollToAirdropMutation.EnrollDrop {
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // success is read with BooleanAdapter and forced with !! after the loop, so a response
          // without success throws NullPointerException instead of defaulting to false.
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EnrollToAirdropMutation.EnrollDrop(
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EnrollToAirdropMutation.EnrollDrop
    ) {
      writer.name("success")
      // success is written as a JSON boolean under the same name fromJson reads, so the output can
      // be parsed back by this adapter.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
