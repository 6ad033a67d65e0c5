package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.metricsEnum_enum
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * metricsEnum_enum values cross the wire as their rawValue string, and are parsed back with
 * safeValueOf.
 */
public object metricsEnum_enum_ResponseAdapter : b_2<metricsEnum_enum> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      metricsEnum_enum {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return metricsEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: metricsEnum_enum,
  ) {
    writer.n0(value.rawValue)
  }
}
