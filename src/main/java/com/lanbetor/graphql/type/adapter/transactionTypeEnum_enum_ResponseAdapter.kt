package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.transactionTypeEnum_enum
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * transactionTypeEnum_enum is written as its rawValue. Reading hands that string to safeValueOf to
 * pick the constant.
 */
public object transactionTypeEnum_enum_ResponseAdapter : b_2<transactionTypeEnum_enum> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      transactionTypeEnum_enum {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return transactionTypeEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: transactionTypeEnum_enum,
  ) {
    writer.n0(value.rawValue)
  }
}
