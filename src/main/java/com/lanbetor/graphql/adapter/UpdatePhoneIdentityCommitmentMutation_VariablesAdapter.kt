/*
 * Writes the single identityCommitment variable of the phone identity commitment update as a name
 * and JSON string value, into an object the caller has already opened. Reading is not supported:
 * fromJson throws IllegalStateException whenever it is called.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.UpdatePhoneIdentityCommitmentMutation

object UpdatePhoneIdentityCommitmentMutation_VariablesAdapter :
    Adapter<UpdatePhoneIdentityCommitmentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePhoneIdentityCommitmentMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePhoneIdentityCommitmentMutation
  ) {
    writer.name("identityCommitment")
    // StringAdapter takes a non-null String, so this value is always written as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.identityCommitment)
  }
}
