/*
 * Serializes the variables of the recovery-key decryption mutation as a single
 * encryptedRecoveryKey string, and works only in the write direction.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.RequestRecoveryKeyDecryptionMutation

public object RequestRecoveryKeyDecryptionMutation_VariablesAdapter :
    Adapter<RequestRecoveryKeyDecryptionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestRecoveryKeyDecryptionMutation {
    // Variables are only sent and never parsed, so reading them always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestRecoveryKeyDecryptionMutation,
  ) {
    // Emits just the name/value pair; the surrounding object is opened and closed by the caller.
    writer.name("encryptedRecoveryKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.encryptedRecoveryKey)
  }
}
