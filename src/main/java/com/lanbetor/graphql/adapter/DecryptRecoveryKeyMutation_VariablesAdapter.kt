/*
 * Writes the two string variables of the decrypt-recovery-key mutation as JSON name/value pairs,
 * and refuses to read them back.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.DecryptRecoveryKeyMutation

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DecryptRecoveryKeyMutation_VariablesAdapter : Adapter<DecryptRecoveryKeyMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DecryptRecoveryKeyMutation {
    // This adapter only sends variables, so any attempt to parse them fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DecryptRecoveryKeyMutation) {
    // It writes only name/value pairs, with no beginObject or endObject, so the caller must
    // already have opened the enclosing JSON object.
    writer.name("encryptedRecoveryKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.encryptedRecoveryKey)
    writer.name("otp")
    StringAdapter.toJson(writer, customScalarAdapters, value.otp)
  }
}
