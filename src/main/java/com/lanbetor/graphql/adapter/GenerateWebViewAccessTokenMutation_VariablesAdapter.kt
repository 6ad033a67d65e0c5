package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.GenerateWebViewAccessTokenMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

object GenerateWebViewAccessTokenMutation_VariablesAdapter : b_2<GenerateWebViewAccessTokenMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): GenerateWebViewAccessTokenMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only "flow". The key must match the variable name in the mutation.
   */
  override fun toJson(writer: g_2, customScalarAdapters: o_2, value: GenerateWebViewAccessTokenMutation) {
    writer.Y("flow")
    d_2.a.toJson(writer, customScalarAdapters, value.flow)
  }
}
