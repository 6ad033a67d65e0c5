package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.Status
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * Status is read through safeValueOf on the raw string, and written back as that same rawValue
 * string.
 */
public object Status_ResponseAdapter : b_2<Status> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      Status {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return Status.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: Status,
  ) {
    writer.n0(value.rawValue)
  }
}
