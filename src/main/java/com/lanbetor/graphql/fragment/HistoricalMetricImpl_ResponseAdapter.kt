/*
 * Converts HistoricalMetric fragment data to and from JSON with Apollo's streaming reader and
 * writer. The one adapter matches each incoming key against a fixed list of names and reads its
 * value with the matching string, untyped or enum adapter. It builds the data class once the
 * object's keys are used up. Writing emits the same four keys in the same order.
 */
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lanbetor.graphql.type.adapter.metricsEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.metricsEnum_enum

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveRedundantQualifierName"
)
public object HistoricalMetricImpl_ResponseAdapter {
  /**
   * An object adapter for the type [com.lanbetor.graphql.fragment.HistoricalMetric]
   */
  public object HistoricalMetric : Adapter<com.lanbetor.graphql.fragment.HistoricalMetric> {
    /**
     * The position of each name here is the branch number in fromJson, so reordering this list
     * without changing the when branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "value",
      "date",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.HistoricalMetric {
      var name: String? = null
      var value: String? = null
      var date: Any? = null
      var type: metricsEnum_enum? = null

      // Keys may arrive in any order, because selectName returns the list index of the key it
      // meets; once it returns -1 there is no listed key left, which falls to else and ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> date = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = metricsEnum_enum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name, value and date must have been present and non-null, or !! throws a
      // NullPointerException; type alone may be missing or null.
      return com.lanbetor.graphql.fragment.HistoricalMetric(
        name = name!!,
        value = value!!,
        date = date!!,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.HistoricalMetric
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("date")
      AnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("type")
      metricsEnum_enum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
