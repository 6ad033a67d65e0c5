/*
 * Reads and writes the JSON response of the grant reservation mutation. Data parses the top-level
 * object and delegates claimVestingV2 to ClaimVestingV2 through obj(), which handles the nested
 * braces. No nullable() wrapper is applied at either level, so both claimVestingV2 and
 * transactionId are treated as mandatory.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.ReserveGrantMutation

public object ReserveGrantMutation_ResponseAdapter {
  public object Data : Adapter<ReserveGrantMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("claimVestingV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReserveGrantMutation.Data {
      var claimVestingV2: ReserveGrantMutation.ClaimVestingV2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> claimVestingV2 = ClaimVestingV2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // claimVestingV2 is required: if the field never appeared, !! throws NullPointerException.
      return ReserveGrantMutation.Data(claimVestingV2!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReserveGrantMutation.Data,
    ) {
      writer.name("claimVestingV2")
      ClaimVestingV2.obj().toJson(writer, customScalarAdapters, value.claimVestingV2)
    }
  }

  public object ClaimVestingV2 : Adapter<ReserveGrantMutation.ClaimVestingV2> {
    public val RESPONSE_NAMES: List<String> = listOf("transactionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReserveGrantMutation.ClaimVestingV2 {
      var transactionId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> transactionId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // transactionId must be present. For example, {"transactionId":"t1"} builds
      // ClaimVestingV2(transactionId = "t1"), while {} makes !! throw.
      return ReserveGrantMutation.ClaimVestingV2(transactionId = transactionId!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReserveGrantMutation.ClaimVestingV2,
    ) {
      // Writes only the pair; the braces come from the obj() wrapper used in Data.toJson.
      writer.name("transactionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }
  }
}
