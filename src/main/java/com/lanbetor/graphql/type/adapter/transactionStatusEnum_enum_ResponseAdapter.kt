package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * transactionStatusEnum_enum round-trips through its raw string: safeValueOf when reading,
 * rawValue when writing.
 */
public object transactionStatusEnum_enum_ResponseAdapter : b_2<transactionStatusEnum_enum> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      transactionStatusEnum_enum {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return transactionStatusEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: transactionStatusEnum_enum,
  ) {
    writer.n0(value.rawValue)
  }
}
