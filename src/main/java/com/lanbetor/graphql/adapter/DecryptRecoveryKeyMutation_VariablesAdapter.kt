package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.DecryptRecoveryKeyMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DecryptRecoveryKeyMutation_VariablesAdapter : b_2<DecryptRecoveryKeyMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): DecryptRecoveryKeyMutation {
    // These variables are only ever written. Reading them back always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: o_2, value: DecryptRecoveryKeyMutation) {
    // Both variables are always written, encryptedRecoveryKey first and otp second.
    writer.Y("encryptedRecoveryKey")
    d_2.a.toJson(writer, customScalarAdapters, value.encryptedRecoveryKey)
    writer.Y("otp")
    d_2.a.toJson(writer, customScalarAdapters, value.otp)
  }
}
