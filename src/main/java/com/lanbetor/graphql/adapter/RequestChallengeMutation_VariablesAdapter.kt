/*
 * Writes the RequestChallengeMutation variables, eoaAddress always and accountRestoredAt only when
 * present, and rejects any attempt to parse them.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lanbetor.graphql.RequestChallengeMutation

@Suppress("UNCHECKED_CAST")
object RequestChallengeMutation_VariablesAdapter : Adapter<RequestChallengeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestChallengeMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestChallengeMutation
  ) {
    // eoaAddress is a plain String and is written unconditionally, before the optional field.
    writer.name("eoaAddress")
    StringAdapter.toJson(writer, customScalarAdapters, value.eoaAddress)
    // With Optional.Absent the key is left out, while with Present(null) it is written as JSON
    // null, so the two cases reach the server differently.
    if (value.accountRestoredAt is Optional.Present) {
      writer.name("accountRestoredAt")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.accountRestoredAt as Optional.Present<Any?>)
    }
  }
}
