/*
 * Serializes the query's variables as one walletAddresses array of strings, in the write direction
 * only.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.lanbetor.graphql.ResolveIntoPhoneNumbersQuery

public object ResolveIntoPhoneNumbersQuery_VariablesAdapter : Adapter<ResolveIntoPhoneNumbersQuery>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResolveIntoPhoneNumbersQuery {
    // Variables are never parsed, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResolveIntoPhoneNumbersQuery,
  ) {
    writer.name("walletAddresses")
    // list() writes the strings as a JSON array; for example, two addresses become a two-element
    // array under walletAddresses.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.walletAddresses)
  }
}
