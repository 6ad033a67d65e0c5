/*
 * Serializes the MigrateAuthFromHubble mutation variables, newEoaAddress then oldPrivateKey, as
 * two required strings; parsing them back always throws.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.MigrateAuthFromHubbleMutation

object MigrateAuthFromHubbleMutation_VariablesAdapter : Adapter<MigrateAuthFromHubbleMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MigrateAuthFromHubbleMutation {
    // There is no reading path for variables: every call throws IllegalStateException without
    // touching the reader.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MigrateAuthFromHubbleMutation) {
    writer.name("newEoaAddress")
    // Both variables are written through the non-null StringAdapter, so each must be a non-null
    // String.
    StringAdapter.toJson(writer, customScalarAdapters, value.newEoaAddress)
    writer.name("oldPrivateKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.oldPrivateKey)
  }
}
