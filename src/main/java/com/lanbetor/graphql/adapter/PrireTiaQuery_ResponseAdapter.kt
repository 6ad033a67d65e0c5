/*
 * Turns the PrireTiaQuery reply JSON into Data and back. Data reads only the coinStatistics key
 * and passes it to CoinStatistics through a buffered, nullable wrapper. CoinStatistics reads
 * __typename, rewinds the buffered object and hands the whole object to the TokenStatsFields
 * fragment adapter. The rewind works only because Data asked for buffering.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.PrireTiaQuery
import com.lanbetor.graphql.fragment.TokenStatsFieldsImpl_ResponseAdapter

/**
 * Response adapters for PrireTiaQuery: the Data object and its coinStatistics object, whose fields
 * are read by the TokenStatsFields fragment.
 */
object PrireTiaQuery_ResponseAdapter {
  object Data : Adapter<PrireTiaQuery.Data> {
    /**
     * A selectName result of 0 means coinStatistics; any other result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("coinStatistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PrireTiaQuery.Data {
      // Stays null when the key is absent or its value is JSON null, matching Data's nullable
      // field.
      var coinStatistics: PrireTiaQuery.CoinStatistics? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that CoinStatistics can rewind it, and nullable() lets
          // a JSON null through as null.
          0 -> coinStatistics = CoinStatistics.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PrireTiaQuery.Data(coinStatistics = coinStatistics)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrireTiaQuery.Data
    ) {
      writer.name("coinStatistics")
      // Uses the same wrapper as fromJson, so a null coinStatistics is written as JSON null.
      CoinStatistics.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.coinStatistics)
    }
  }

  object CoinStatistics : Adapter<PrireTiaQuery.CoinStatistics> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PrireTiaQuery.CoinStatistics {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is taken here; the fragment then reads its own fields from the start
          // of the same object.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Back to the object's first key, so the fragment reads every field.
      reader.rewind()
      val coinStatisticsFields = TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.fromJson(
          reader,
          customScalarAdapters
      )
      // __typename!! throws if the reply lacked the key; the selections mark the field non-null.
      return PrireTiaQuery.CoinStatistics(
        __typename = __typename!!,
        coinStatisticsFields = coinStatisticsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrireTiaQuery.CoinStatistics
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object after __typename, with no nested key.
      TokenStatsFieldsImpl_ResponseAdapter.TokenStatsFields.toJson(writer, customScalarAdapters,
          value.coinStatisticsFields)
    }
  }
}
