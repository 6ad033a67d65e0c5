/*
 * Reads and writes the response of VerifyUserWithZKPMutation. Data holds a verifyUserWithZkp
 * object that may be null, and that object holds one required success flag. Data hands the nested
 * object to VerifyUserWithZkp through obj and nullable, so a JSON null becomes a null field
 * instead of an object read. Each fromJson loops over field names until the reader reports no
 * further match, then builds its class.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.VerifyUserWithZKPMutation

/**
 * @see [com.lanbetor.graphql.VerifyUserWithZKPMutation]
 */
object VerifyUserWithZKPMutation_ResponseAdapter {
  /**
   * @see [com.lanbetor.graphql.VerifyUserWithZKPMutation.Data]
   */
  object Data : Adapter<VerifyUserWithZKPMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("verifyUserWithZkp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyUserWithZKPMutation.Data {
      var verifyUserWithZkp: VerifyUserWithZKPMutation.VerifyUserWithZkp? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable checks for JSON null before obj begins the object, so {"verifyUserWithZkp":
          // null} gives Data(verifyUserWithZkp = null).
          0 -> verifyUserWithZkp = VerifyUserWithZkp.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing verifyUserWithZkp field also leaves the value null, the
      // same as an explicit null.
      return VerifyUserWithZKPMutation.Data(
        verifyUserWithZkp = verifyUserWithZkp
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyUserWithZKPMutation.Data) {
      writer.name("verifyUserWithZkp")
      // A null verifyUserWithZkp is written as JSON null, which Data.fromJson turns back into
      // null.
      VerifyUserWithZkp.obj(false).nullable().toJson(writer, customScalarAdapters, value.verifyUserWithZkp)
    }
  }

  /**
   * @see [com.lanbetor.graphql.VerifyUserWithZKPMutation.VerifyUserWithZkp]
   */
  object VerifyUserWithZkp : Adapter<VerifyUserWithZKPMutation.VerifyUserWithZkp> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyUserWithZKPMutation.VerifyUserWithZkp {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success is required, so an object such as {} without a success field throws
      // NullPointerException here, while {"success": true} yields VerifyUserWithZkp(success =
      // true).
      return VerifyUserWithZKPMutation.VerifyUserWithZkp(
        success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyUserWithZKPMutation.VerifyUserWithZkp) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
