/*
 * Converts the JSON response of LanbetorUsersCountQuery to and from Kotlin. Data reads the
 * vestingActivationsFeed list, and VestingActivationsFeed reads the count of each element. Each
 * element is read in a single pass with no rewind, so obj(false) wraps it without buffering.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.LanbetorUsersCountQuery

object LanbetorUsersCountQuery_ResponseAdapter {
  object Data : Adapter<LanbetorUsersCountQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("vestingActivationsFeed")

    /**
     * The loop ends once no further listed name is matched. vestingActivationsFeed is required, so
     * a response that lacks it makes the !! below throw.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LanbetorUsersCountQuery.Data {
      var _vestingActivationsFeed: List<LanbetorUsersCountQuery.VestingActivationsFeed>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The flag passed to DoubleAdapter is false here, unlike the true in the metrics query. toJson
          // passes the same false so both directions match.
          0 -> _vestingActivationsFeed =
              VestingActivationsFeed.obj(false).list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return LanbetorUsersCountQuery.Data(
          vestingActivationsFeed = _vestingActivationsFeed!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LanbetorUsersCountQuery.Data) {
      writer.name("vestingActivationsFeed")
      // Uses the same unbuffered wrapping as fromJson. Each element is written as its own JSON
      // object inside the array.
      VestingActivationsFeed.obj(false).list().toJson(writer,
          customScalarAdapters, value.vestingActivationsFeed)
    }
  }

  object VestingActivationsFeed :
      Adapter<LanbetorUsersCountQuery.VestingActivationsFeed> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        LanbetorUsersCountQuery.VestingActivationsFeed {
      // count is typed Any? and read through NullableAnyAdapter, so any JSON value is kept as
      // read. It stays null both when the field is null and when it is absent, and no !! is
      // applied.
      var _count: Any? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _count = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LanbetorUsersCountQuery.VestingActivationsFeed(
          count = _count
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LanbetorUsersCountQuery.VestingActivationsFeed) {
      writer.name("count")
      // Writes whatever count holds, including null, through the same adapter, so a value read by
      // fromJson is written back in the same JSON form.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
