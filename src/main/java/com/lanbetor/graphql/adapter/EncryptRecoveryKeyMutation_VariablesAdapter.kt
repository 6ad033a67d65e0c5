package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.EncryptRecoveryKeyMutation
import k7.Adapter
import k7.Adapters
import k7.CustomScalarAdapters
import o7.JsonReader
import o7.JsonWriter

public object EncryptRecoveryKeyMutation_VariablesAdapter : Adapter<EncryptRecoveryKeyMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EncryptRecoveryKeyMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EncryptRecoveryKeyMutation
  ) {
    // recoveryKey is the only variable and is written as a plain string.
    writer.name("recoveryKey")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.recoveryKey)
  }
}
