package com.lanbetor.graphql.type.adapter

import androidx.activity.result.d_2
import com.lanbetor.graphql.type.UserErrorCode
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * UserErrorCode is read by handing the raw string to safeValueOf. toJson writes rawValue, so the
 * same code string round-trips.
 */
public object UserErrorCode_ResponseAdapter : b_2<UserErrorCode> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      UserErrorCode {
    val rawValue = d_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return UserErrorCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: UserErrorCode,
  ) {
    writer.n0(value.rawValue)
  }
}
