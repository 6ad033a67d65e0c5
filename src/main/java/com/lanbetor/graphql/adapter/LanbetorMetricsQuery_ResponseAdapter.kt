/*
 * Converts the JSON response of LanbetorMetricsQuery to and from its Kotlin data classes. Data
 * reads four top-level list fields and hands each array element to one of four datum adapters.
 * Each datum adapter reads its __typename, rewinds the reader to the start of the same object, and
 * passes the whole object to a fragment adapter for the metric fields. Writing works the same way
 * in reverse: each datum writes __typename, then the fragment adapter writes its fields into that
 * same JSON object.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.LanbetorMetricsQuery
import com.lanbetor.graphql.fragment.CurrentMetricImpl_ResponseAdapter
import com.lanbetor.graphql.fragment.HistoricalMetricImpl_ResponseAdapter

object LanbetorMetricsQuery_ResponseAdapter {
  object Data : Adapter<LanbetorMetricsQuery.Data> {
    /**
     * fromJson maps selectName indexes 0 to 3 to these names in this exact order, so reordering
     * the list without reordering the when branches would store lists in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentNetworkData",
        "currentVerificationData", "historicalNetworkData", "historicalVerificationData")

    /**
     * Fields may arrive in any order. selectName returns the index of the matched name, which
     * picks the variable to fill, and the loop ends once no further listed name is matched. If a
     * field appears twice, its last value wins.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LanbetorMetricsQuery.Data {
      var _currentNetworkData: List<LanbetorMetricsQuery.CurrentNetworkDatum>? = null
      var _currentVerificationData: List<LanbetorMetricsQuery.CurrentVerificationDatum>? = null
      var _historicalNetworkData: List<LanbetorMetricsQuery.HistoricalNetworkDatum>? = null
      var _historicalVerificationData: List<LanbetorMetricsQuery.HistoricalVerificationDatum>? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that the datum adapter can rewind and read the
          // same object a second time. list() applies this to every element.
          0 -> _currentNetworkData =
              CurrentNetworkDatum.obj(true).list().fromJson(reader,
              customScalarAdapters)
          1 -> _currentVerificationData =
              CurrentVerificationDatum.obj(true).list().fromJson(reader,
              customScalarAdapters)
          2 -> _historicalNetworkData =
              HistoricalNetworkDatum.obj(true).list().fromJson(reader,
              customScalarAdapters)
          3 -> _historicalVerificationData =
              HistoricalVerificationDatum.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All four lists are required. If any field never appeared in the response, !! throws a
      // NullPointerException here, so a partial Data is never built.
      return LanbetorMetricsQuery.Data(
          currentNetworkData = _currentNetworkData!!,
          currentVerificationData = _currentVerificationData!!,
          historicalNetworkData = _historicalNetworkData!!,
          historicalVerificationData = _historicalVerificationData!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LanbetorMetricsQuery.Data) {
      // Fields are written in RESPONSE_NAMES order. obj wraps every element in its own begin/end
      // object, so the datum adapters write only fields and no braces.
      writer.name("currentNetworkData")
      CurrentNetworkDatum.obj(true).list().toJson(writer, customScalarAdapters,
          value.currentNetworkData)
      writer.name("currentVerificationData")
      CurrentVerificationDatum.obj(true).list().toJson(writer,
          customScalarAdapters, value.currentVerificationData)
      writer.name("historicalNetworkData")
      HistoricalNetworkDatum.obj(true).list().toJson(writer,
          customScalarAdapters, value.historicalNetworkData)
      writer.name("historicalVerificationData")
      HistoricalVerificationDatum.obj(true).list().toJson(writer,
          customScalarAdapters, value.historicalVerificationData)
    }
  }

  object CurrentNetworkDatum : Adapter<LanbetorMetricsQuery.CurrentNetworkDatum> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass picks up only __typename. Every other field is left for the fragment adapter
     * to read after the rewind.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LanbetorMetricsQuery.CurrentNetworkDatum {
      var _0: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the start of the buffered object, so the fragment adapter sees every field,
      // including the ones the first pass skipped. This works only because Data wraps this adapter
      // with obj(true).
      reader.rewind()
      val _currentMetric = CurrentMetricImpl_ResponseAdapter.CurrentMetric.fromJson(reader,
          customScalarAdapters)
      // __typename is required here. If it is missing, !! throws instead of building the datum.
      return LanbetorMetricsQuery.CurrentNetworkDatum(
          _0!!,
          _currentMetric
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LanbetorMetricsQuery.CurrentNetworkDatum) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object right after __typename, so the JSON
      // stays one flat object and does not nest the metric.
      CurrentMetricImpl_ResponseAdapter.CurrentMetric.toJson(writer, customScalarAdapters,
          value.currentMetric)
    }
  }

  /**
   * Uses the same two-pass read as CurrentNetworkDatum, here for the elements of
   * currentVerificationData, with the same current-metric fragment adapter.
   */
  object CurrentVerificationDatum : Adapter<LanbetorMetricsQuery.CurrentVerificationDatum> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        LanbetorMetricsQuery.CurrentVerificationDatum {
      var _0: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val _currentMetric = CurrentMetricImpl_ResponseAdapter.CurrentMetric.fromJson(reader,
          customScalarAdapters)
      return LanbetorMetricsQuery.CurrentVerificationDatum(
          _0!!,
          _currentMetric
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LanbetorMetricsQuery.CurrentVerificationDatum) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CurrentMetricImpl_ResponseAdapter.CurrentMetric.toJson(writer, customScalarAdapters,
          value.currentMetric)
    }
  }

  /**
   * Uses the same two-pass read, but the rewound object goes to the historical-metric fragment
   * adapter instead of the current one.
   */
  object HistoricalNetworkDatum : Adapter<LanbetorMetricsQuery.HistoricalNetworkDatum> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        LanbetorMetricsQuery.HistoricalNetworkDatum {
      var _0: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The rewind needs the obj(true) buffering applied in Data. Without it the historical
      // fragment could not re-read this object.
      reader.rewind()
      val _historicalMetric =
          HistoricalMetricImpl_ResponseAdapter.HistoricalMetric.fromJson(reader,
          customScalarAdapters)
      return LanbetorMetricsQuery.HistoricalNetworkDatum(
          _0!!,
          _historicalMetric
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LanbetorMetricsQuery.HistoricalNetworkDatum) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      HistoricalMetricImpl_ResponseAdapter.HistoricalMetric.toJson(writer, customScalarAdapters,
          value.historicalMetric)
    }
  }

  /**
   * Uses the same two-pass read as HistoricalNetworkDatum, here for the elements of
   * historicalVerificationData.
   */
  object HistoricalVerificationDatum : Adapter<LanbetorMetricsQuery.HistoricalVerificationDatum> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        LanbetorMetricsQuery.HistoricalVerificationDatum {
      var _0: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val _historicalMetric =
          HistoricalMetricImpl_ResponseAdapter.HistoricalMetric.fromJson(reader,
          customScalarAdapters)
      return LanbetorMetricsQuery.HistoricalVerificationDatum(
          _0!!,
          _historicalMetric
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LanbetorMetricsQuery.HistoricalVerificationDatum) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the object that already holds __typename, which
      // mirrors how fromJson split one object between two readers.
      HistoricalMetricImpl_ResponseAdapter.HistoricalMetric.toJson(writer, customScalarAdapters,
          value.historicalMetric)
    }
  }
}
