package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.ResolveIntoPublicKeysQuery
import k7.Adapters

object ResolveIntoPublicKeysQuery_VariablesAdapter : k7.Adapter<ResolveIntoPublicKeysQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResolveIntoPublicKeysQuery {
    // These variables are only ever written out, so reading them always throws
    // IllegalStateException.
    throw kotlin.IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolveIntoPublicKeysQuery) {
    // Both keys are always written, phoneNumbers first and then ens.
    writer.name("phoneNumbers")
    Adapters.a(Adapters.a).toJson(writer, customScalarAdapters, value.phoneNumbers)
    writer.name("ens")
    Adapters.a(Adapters.a).toJson(writer, customScalarAdapters, value.ens)
  }
}
