package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.DeleteUserDeviceMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DeleteUserDeviceMutation_VariablesAdapter : b_2<DeleteUserDeviceMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): DeleteUserDeviceMutation {
    // These variables are only ever written, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: o_2, value: DeleteUserDeviceMutation) {
    // userId is the only variable sent for this mutation.
    writer.Y("userId")
    d_2.e.toJson(writer, customScalarAdapters, value.userId)
  }
}
