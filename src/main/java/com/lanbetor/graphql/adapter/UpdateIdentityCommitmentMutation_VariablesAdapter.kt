/*
 * Writes the single identityCommitment variable of the identity-commitment mutation as a string
 * field; the reverse direction is rejected.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.UpdateIdentityCommitmentMutation

@Suppress("unused")
public object UpdateIdentityCommitmentMutation_VariablesAdapter :
    Adapter<UpdateIdentityCommitmentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateIdentityCommitmentMutation {
    // Throws IllegalStateException every time, since this adapter only serializes.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateIdentityCommitmentMutation
  ) {
    // Only the field is written here; the caller must open and close the surrounding JSON object.
    writer.name("identityCommitment")
    StringAdapter.toJson(writer, customScalarAdapters, value.identityCommitment)
  }
}
