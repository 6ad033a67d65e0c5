package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.mobileDeviceTypeEnum_enum
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * mobileDeviceTypeEnum_enum is serialized as rawValue. The same raw string is turned back into a
 * constant by safeValueOf.
 */
public object mobileDeviceTypeEnum_enum_ResponseAdapter : b_2<mobileDeviceTypeEnum_enum> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      mobileDeviceTypeEnum_enum {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return mobileDeviceTypeEnum_enum.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: mobileDeviceTypeEnum_enum,
  ) {
    writer.n0(value.rawValue)
  }
}
