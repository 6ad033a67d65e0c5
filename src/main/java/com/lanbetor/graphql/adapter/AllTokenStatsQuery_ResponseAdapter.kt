/*
 * Converts the JSON response of AllTokenStatsQuery to and from its model objects. Data reads up to
 * five optional stats objects, one per period name, and passes each to its own element adapter.
 * The five element adapters share one shape: scan for __typename, rewind the reader, then let the
 * shared TokenStatsFields fragment adapter parse the whole object. As a result, every period
 * carries the same fragment data. Writing follows the same route in reverse, putting __typename
 * first and then the fragment's fields into an object the caller has opened.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.AllTokenStatsQuery
import com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter
import k7.Adapters

object AllTokenStatsQuery_ResponseAdapter {
  object Data : Adapter<AllTokenStatsQuery.Data> {
    /**
     * The position in this list is the index that selectName returns, and the when in fromJson
     * maps it to a variable, from 0 for hourly through 4 for yearly. Reordering this list without
     * changing the branches would put stats into the wrong period.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "statsHourly",
      "statsDaily",
      "statsWeekly",
      "statsMonthly",
      "statsYearly"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllTokenStatsQuery.Data {
      // Each variable starts as null and stays null if its name never appears in the object.
      var statsHourly: AllTokenStatsQuery.StatsHourly? = null
      var statsDaily: AllTokenStatsQuery.StatsDaily? = null
      var statsWeekly: AllTokenStatsQuery.StatsWeekly? = null
      var statsMonthly: AllTokenStatsQuery.StatsMonthly? = null
      var statsYearly: AllTokenStatsQuery.StatsYearly? = null
      // Names may come in any order, and the loop ends at the first selectName result outside
      // 0..4.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapped in Adapters.nullable so the result can be null, which matches the nullable
          // StatsHourly? variable.
          0 -> statsHourly =
              Adapters.nullable(Adapters.obj(StatsHourly, true)).fromJson(reader,
              customScalarAdapters)
          1 -> statsDaily = Adapters.nullable(Adapters.obj(StatsDaily, true)).fromJson(reader,
              customScalarAdapters)
          2 -> statsWeekly = Adapters.nullable(Adapters.obj(StatsWeekly, true)).fromJson(reader,
              customScalarAdapters)
          3 -> statsMonthly = Adapters.nullable(Adapters.obj(StatsMonthly, true)).fromJson(reader,
              customScalarAdapters)
          4 -> statsYearly = Adapters.nullable(Adapters.obj(StatsYearly, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No !! is used here, so a response missing a period still builds Data with null in that
      // slot. For example, {"statsDaily":{...}} alone sets statsDaily and leaves the other four
      // null.
      return AllTokenStatsQuery.Data(
        statsHourly = statsHourly,
        statsDaily = statsDaily,
        statsWeekly = statsWeekly,
        statsMonthly = statsMonthly,
        statsYearly = statsYearly
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllTokenStatsQuery.Data
    ) {
      // All five names are written every time, even when a value is null, in fixed
      // hourly-to-yearly order. No beginObject or endObject appears, so the caller must open the
      // object.
      writer.name("statsHourly")
      Adapters.nullable(Adapters.obj(StatsHourly, true)).toJson(writer, customScalarAdapters,
          value.statsHourly)
      writer.name("statsDaily")
      Adapters.nullable(Adapters.obj(StatsDaily, true)).toJson(writer, customScalarAdapters,
          value.statsDaily)
      writer.name("statsWeekly")
      Adapters.nullable(Adapters.obj(StatsWeekly, true)).toJson(writer, customScalarAdapters,
          value.statsWeekly)
      writer.name("statsMonthly")
      Adapters.nullable(Adapters.obj(StatsMonthly, true)).toJson(writer, customScalarAdapters,
          value.statsMonthly)
      writer.name("statsYearly")
      Adapters.nullable(Adapters.obj(StatsYearly, true)).toJson(writer, customScalarAdapters,
          value.statsYearly)
    }
  }

  /**
   * Reads one hourly stats object as its typename plus the TokenStatsFields fragment. StatsDaily,
   * StatsWeekly, StatsMonthly and StatsYearly repeat this logic for their own model types.
   */
  object StatsHourly : Adapter<AllTokenStatsQuery.StatsHourly> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllTokenStatsQuery.StatsHourly {
      var __typename: String? = null
      // Only __typename is recognised, and any other selectName result ends the scan.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the reader back to the start of this object so the fragment adapter parses it
      // from the first field, reading __typename again.
      reader.rewind()
      val tokenStatsFields = TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.fromJson(
          reader,
          customScalarAdapters
      )
      // __typename!! throws a NullPointerException when the object had no __typename field.
      return AllTokenStatsQuery.StatsHourly(
        __typename = __typename!!,
        tokenStatsFields = tokenStatsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllTokenStatsQuery.StatsHourly
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, which gives one flat
      // JSON object.
      value.tokenStatsFields.let { TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Uses the same typename scan, rewind and fragment parse as StatsHourly, but produces a
   * StatsDaily.
   */
  object StatsDaily : Adapter<AllTokenStatsQuery.StatsDaily> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllTokenStatsQuery.StatsDaily {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start wherever the scan stopped rather
      // than at the object's first field.
      reader.rewind()
      val tokenStatsFields = TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.fromJson(
          reader,
          customScalarAdapters
      )
      return AllTokenStatsQuery.StatsDaily(
        __typename = __typename!!,
        tokenStatsFields = tokenStatsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllTokenStatsQuery.StatsDaily
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.tokenStatsFields.let { TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Has the same structure as StatsHourly, and only the model type differs.
   */
  object StatsWeekly : Adapter<AllTokenStatsQuery.StatsWeekly> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllTokenStatsQuery.StatsWeekly {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val tokenStatsFields = TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.fromJson(
          reader,
          customScalarAdapters
      )
      return AllTokenStatsQuery.StatsWeekly(
        __typename = __typename!!,
        tokenStatsFields = tokenStatsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllTokenStatsQuery.StatsWeekly
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.tokenStatsFields.let { TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * The monthly variant of the same typename-then-fragment pattern.
   */
  object StatsMonthly : Adapter<AllTokenStatsQuery.StatsMonthly> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllTokenStatsQuery.StatsMonthly {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val tokenStatsFields = TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.fromJson(
          reader,
          customScalarAdapters
      )
      return AllTokenStatsQuery.StatsMonthly(
        __typename = __typename!!,
        tokenStatsFields = tokenStatsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllTokenStatsQuery.StatsMonthly
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.tokenStatsFields.let { TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * The yearly variant; a change to the shared pattern has to be repeated in all five period
   * adapters to keep them consistent.
   */
  object StatsYearly : Adapter<AllTokenStatsQuery.StatsYearly> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AllTokenStatsQuery.StatsYearly {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val tokenStatsFields = TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.fromJson(
          reader,
          customScalarAdapters
      )
      return AllTokenStatsQuery.StatsYearly(
        __typename = __typename!!,
        tokenStatsFields = tokenStatsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AllTokenStatsQuery.StatsYearly
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.tokenStatsFields.let { TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.toJson(writer, customScalarAdapters, it) }
    }
  }
}
