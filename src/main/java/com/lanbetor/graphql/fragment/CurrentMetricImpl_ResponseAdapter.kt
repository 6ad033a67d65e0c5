/*
 * Converts CurrentMetric to and from Apollo JSON streams, field by field. fromJson matches each
 * incoming key against RESPONSE_NAMES and reads its value with that field's scalar or enum adapter
 * into a local. Once the keys run out, it builds the data class from those locals. toJson writes
 * the same seven keys in fixed order, and neither method opens or closes the surrounding JSON
 * object itself.
 */
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lanbetor.graphql.type.adapter.metricsEnum_enum_ResponseAdapter
import com.lanbetor.graphql.type.metricsEnum_enum

@Suppress("EXPERIMENTAL_API_USAGE_ERROR", "EXPERIMENTAL_ANNOTATION_ON_WRONG_TARGET")
object CurrentMetricImpl_ResponseAdapter {
  object CurrentMetric : Adapter<com.lanbetor.graphql.fragment.CurrentMetric> {
    /**
     * Each name's position here is the branch number in fromJson's when, so reordering this list
     * without the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "title", "value", "country", "changeRate", "type", "updatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lanbetor.graphql.fragment.CurrentMetric {
      var _name: String? = null
      var _title: String? = null
      var _value: String? = null
      var _country: String? = null
      var _changeRate: Double? = null
      var _type: metricsEnum_enum? = null
      var _updatedAt: Any? = null
      // Keys are read until selectName gives an index outside 0..6. A key seen twice simply
      // overwrites the earlier value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _changeRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> _type = metricsEnum_enum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The non-null fields use !!, so a response lacking name, value, changeRate or updatedAt
      // throws NullPointerException here. Title, country and type may stay null.
      return com.lanbetor.graphql.fragment.CurrentMetric(
        name = _name!!,
        title = _title,
        value = _value!!,
        country = _country,
        changeRate = _changeRate!!,
        type = _type,
        updatedAt = _updatedAt!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.lanbetor.graphql.fragment.CurrentMetric
    ) {
      // Every key is written even when its value is null, so the nullable adapters emit explicit
      // nulls for title, country and type.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("changeRate")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.changeRate)
      writer.name("type")
      metricsEnum_enum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }
}
