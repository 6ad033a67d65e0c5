/*
 * Writes the variables of DorbeFenMerchantsQuery, one required country string, as a name/value
 * pair; reading them back from JSON is refused.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.DorbeFenMerchantsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DorbeFenMerchantsQuery_VariablesAdapter : Adapter<DorbeFenMerchantsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DorbeFenMerchantsQuery {
    // fromJson always throws, so this adapter can only serialize.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DorbeFenMerchantsQuery
  ) {
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
  }
}
