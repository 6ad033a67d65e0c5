package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.merchantTransactionTypeEnum_enum1
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * Reading gives the raw string to merchantTransactionTypeEnum_enum1.safeValueOf. Writing emits
 * value.rawValue, the matching string for that constant.
 */
public object merchantTransactionTypeEnum_enum1_ResponseAdapter :
    b_2<merchantTransactionTypeEnum_enum1> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      merchantTransactionTypeEnum_enum1 {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return merchantTransactionTypeEnum_enum1.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: merchantTransactionTypeEnum_enum1,
  ) {
    writer.n0(value.rawValue)
  }
}
