/*
 * Converts the JSON response of UserVestingHistoryQuery into Data, which holds a required list of
 * UserVestingHistory entries, each with a required amount string, and writes the same shape back.
 * Data.fromJson hands each array element to UserVestingHistory through obj and list, so the two
 * adapters nest the way the response does. Both readers loop over field names, keep the values
 * they recognise, and stop when the reader reports no further match.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.UserVestingHistoryQuery

/**
 * @see [com.lanbetor.graphql.UserVestingHistoryQuery]
 */
object UserVestingHistoryQuery_ResponseAdapter {
  /**
   * @see [com.lanbetor.graphql.UserVestingHistoryQuery.Data]
   */
  object Data : Adapter<UserVestingHistoryQuery.Data> {
    /**
     * The index that selectName returns is a position in this list, and the when branch below is
     * keyed on it, so the order here must match those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("userVestingHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVestingHistoryQuery.Data {
      var userVestingHistory: List<UserVestingHistoryQuery.UserVestingHistory>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list reads the JSON array and obj opens and closes each element object around
          // UserVestingHistory.fromJson; an empty array yields an empty list.
          0 -> userVestingHistory = UserVestingHistory.obj(false).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If userVestingHistory never appeared, the !! throws NullPointerException, so a response
      // without the field cannot build Data.
      return UserVestingHistoryQuery.Data(
        userVestingHistory = userVestingHistory!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVestingHistoryQuery.Data) {
      writer.name("userVestingHistory")
      UserVestingHistory.obj(false).list().toJson(writer, customScalarAdapters, value.userVestingHistory)
    }
  }

  /**
   * @see [com.lanbetor.graphql.UserVestingHistoryQuery.UserVestingHistory]
   */
  object UserVestingHistory : Adapter<UserVestingHistoryQuery.UserVestingHistory> {
    val RESPONSE_NAMES: List<String> = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserVestingHistoryQuery.UserVestingHistory {
      var amount: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // amount stays a string, so {"amount": "150"} yields UserVestingHistory(amount = "150")
          // with no numeric parsing.
          0 -> amount = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserVestingHistoryQuery.UserVestingHistory(
        amount = amount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserVestingHistoryQuery.UserVestingHistory) {
      writer.name("amount")
      StringAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
