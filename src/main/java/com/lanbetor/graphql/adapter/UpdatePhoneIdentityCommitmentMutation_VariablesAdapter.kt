package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.UpdatePhoneIdentityCommitmentMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

object UpdatePhoneIdentityCommitmentMutation_VariablesAdapter :
    b_2<UpdatePhoneIdentityCommitmentMutation> {
  /**
   * Variables are only written, never read. Any call throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      UpdatePhoneIdentityCommitmentMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    value: UpdatePhoneIdentityCommitmentMutation
  ) {
    // identityCommitment is the only variable, and each call writes just this one pair.
    writer.Y("identityCommitment")
    d_2.a.toJson(writer, customScalarAdapters, value.identityCommitment)
  }
}
