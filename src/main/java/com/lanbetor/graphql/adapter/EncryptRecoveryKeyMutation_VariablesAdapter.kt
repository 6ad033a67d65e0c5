/*
 * Serializes this mutation's single variable, writing recoveryKey as a JSON string into an object
 * the caller has already opened. fromJson always throws IllegalStateException, so the adapter can
 * only write.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.EncryptRecoveryKeyMutation

public object EncryptRecoveryKeyMutation_VariablesAdapter : Adapter<EncryptRecoveryKeyMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EncryptRecoveryKeyMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EncryptRecoveryKeyMutation
  ) {
    writer.name("recoveryKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.recoveryKey)
  }
}
