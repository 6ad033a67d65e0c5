package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.appMetaEnum_enum
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * Maps appMetaEnum_enum to and from its raw string, through safeValueOf on reading and rawValue on
 * writing.
 */
public object appMetaEnum_enum_ResponseAdapter : b_2<appMetaEnum_enum> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      appMetaEnum_enum {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return appMetaEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: appMetaEnum_enum,
  ) {
    writer.n0(value.rawValue)
  }
}
