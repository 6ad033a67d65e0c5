package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.MigrateAuthFromHubbleMutation
import k7.Adapter
import k7.Adapters
import k7.CustomScalarAdapters
import o7.JsonReader
import o7.JsonWriter

object MigrateAuthFromHubbleMutation_VariablesAdapter : Adapter<MigrateAuthFromHubbleMutation> {
  /**
   * This adapter only writes variables, so fromJson always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MigrateAuthFromHubbleMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both variables are required strings, written as newEoaAddress and then oldPrivateKey.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MigrateAuthFromHubbleMutation) {
    writer.name("newEoaAddress")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.newEoaAddress)
    writer.name("oldPrivateKey")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.oldPrivateKey)
  }
}
