/*
 * Serializes the ProcessorQuery variables, of which countryId is the only one, and refuses to
 * parse them.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lanbetor.graphql.ProcessorQuery

@Suppress("UNCHECKED_CAST")
object ProcessorQuery_VariablesAdapter : Adapter<ProcessorQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProcessorQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProcessorQuery
  ) {
    // Optional.Absent leaves the countryId key out entirely, whereas Present(null) writes
    // "countryId": null, so the server can tell an unset variable from an explicit null.
    if (value.countryId is Optional.Present) {
      writer.name("countryId")
      // NullableAnyAdapter accepts a value of any type, and present() unwraps the Optional before
      // writing.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.countryId as Optional.Present<Any?>)
    }
  }
}
