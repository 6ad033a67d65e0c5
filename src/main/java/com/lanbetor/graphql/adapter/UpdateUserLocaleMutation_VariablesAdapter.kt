package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.UpdateUserLocaleMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

object UpdateUserLocaleMutation_VariablesAdapter : b_2<UpdateUserLocaleMutation> {
  /**
   * Input-only adapter. Reading always throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      UpdateUserLocaleMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    value: UpdateUserLocaleMutation
  ) {
    // Writes locale first and then userId. Each name is written directly before its value.
    writer.Y("locale")
    d_2.a.toJson(writer, customScalarAdapters, value.locale)
    writer.Y("userId")
    d_2.e.toJson(writer, customScalarAdapters, value.userId)
  }
}
