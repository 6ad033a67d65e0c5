package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.UpdateIdentityCommitmentMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

@Suppress("unused")
public object UpdateIdentityCommitmentMutation_VariablesAdapter :
    b_2<UpdateIdentityCommitmentMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): UpdateIdentityCommitmentMutation {
    // Always throws IllegalStateException, so this adapter can only serialize the mutation's
    // variables.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: UpdateIdentityCommitmentMutation
  ) {
    // The single variable goes under "identityCommitment", not the "idComm" name used in the
    // response.
    writer.Y("identityCommitment")
    d_2.a.toJson(writer, customScalarAdapters, value.identityCommitment)
  }
}
