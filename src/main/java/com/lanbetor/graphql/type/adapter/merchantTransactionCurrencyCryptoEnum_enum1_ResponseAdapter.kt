package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.merchantTransactionCurrencyCryptoEnum_enum1
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * merchantTransactionCurrencyCryptoEnum_enum1 goes out as its rawValue string. Reading passes the
 * raw string to safeValueOf, so both directions use the same text.
 */
public object merchantTransactionCurrencyCryptoEnum_enum1_ResponseAdapter :
    b_2<merchantTransactionCurrencyCryptoEnum_enum1> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      merchantTransactionCurrencyCryptoEnum_enum1 {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return merchantTransactionCurrencyCryptoEnum_enum1.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: merchantTransactionCurrencyCryptoEnum_enum1,
  ) {
    writer.n0(value.rawValue)
  }
}
