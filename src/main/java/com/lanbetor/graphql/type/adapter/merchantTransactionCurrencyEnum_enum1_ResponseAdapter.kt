package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.merchantTransactionCurrencyEnum_enum1
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * merchantTransactionCurrencyEnum_enum1 is written as rawValue and read back through safeValueOf,
 * so both directions share one string form.
 */
public object merchantTransactionCurrencyEnum_enum1_ResponseAdapter :
    b_2<merchantTransactionCurrencyEnum_enum1> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      merchantTransactionCurrencyEnum_enum1 {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return merchantTransactionCurrencyEnum_enum1.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: merchantTransactionCurrencyEnum_enum1,
  ) {
    writer.n0(value.rawValue)
  }
}
