package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.withdrawProviderEnum_enum
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * withdrawProviderEnum_enum uses one string form in both directions: rawValue on output,
 * safeValueOf on input.
 */
public object withdrawProviderEnum_enum_ResponseAdapter : b_2<withdrawProviderEnum_enum> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      withdrawProviderEnum_enum {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return withdrawProviderEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: withdrawProviderEnum_enum,
  ) {
    writer.n0(value.rawValue)
  }
}
