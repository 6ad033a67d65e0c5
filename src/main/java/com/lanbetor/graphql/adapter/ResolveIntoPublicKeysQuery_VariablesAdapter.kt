/*
 * Serializes the query's variables into JSON by writing phoneNumbers and then ens as string
 * arrays; reading variables back is not supported and fails with IllegalStateException.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.lanbetor.graphql.ResolveIntoPublicKeysQuery

object ResolveIntoPublicKeysQuery_VariablesAdapter : Adapter<ResolveIntoPublicKeysQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResolveIntoPublicKeysQuery {
    throw kotlin.IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolveIntoPublicKeysQuery) {
    writer.name("phoneNumbers")
    // StringAdapter.list() has no nullable wrapper, so the list and every element are written as
    // non-null values.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.phoneNumbers)
    writer.name("ens")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ens)
  }
}
