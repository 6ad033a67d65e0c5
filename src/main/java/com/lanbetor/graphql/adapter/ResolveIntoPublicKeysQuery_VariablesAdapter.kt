package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.ResolveIntoPublicKeysQuery
import k7.Adapters
import k7.CustomScalarAdapters
import o7.JsonReader
import o7.JsonWriter

object ResolveIntoPublicKeysQuery_VariablesAdapter : k7.Adapter<ResolveIntoPublicKeysQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResolveIntoPublicKeysQuery {
    // These variables are only ever written out, so reading them always throws
    // IllegalStateException.
    throw kotlin.IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolveIntoPublicKeysQuery) {
    // Both keys are always written, phoneNumbers first and then ens.
    writer.Y("phoneNumbers")
    Adapters.a(Adapters.a).toJson(writer, customScalarAdapters, value.phoneNumbers)
    writer.Y("ens")
    Adapters.a(Adapters.a).toJson(writer, customScalarAdapters, value.ens)
  }
}
