package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.UpdateFullDataConsentAtMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

@Suppress("unused")
public object UpdateFullDataConsentAtMutation_VariablesAdapter :
    b_2<UpdateFullDataConsentAtMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): UpdateFullDataConsentAtMutation {
    // Always throws IllegalStateException; only toJson is meant to run for these variables.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: UpdateFullDataConsentAtMutation
  ) {
    // Both variables are written every time, userId first, through the same adapters used for the
    // Returning fields of matching names.
    writer.Y("userId")
    d_2.e.toJson(writer, customScalarAdapters, value.userId)
    writer.Y("isFullDataOptInEnabled")
    d_2.d.toJson(writer, customScalarAdapters, value.isFullDataOptInEnabled)
  }
}
