package com.lanbetor.graphql.type.adapter

import com.lanbetor.graphql.type.UserAgentInput
import app.compose.d_2
import k7.b_2
import k7.e0_2
import k7.o_2
import o7.f_2
import o7.g_2

/**
 * UserAgentInput is write-only: fromJson always throws, so this adapter can only serialize the
 * input and never read it.
 */
public object UserAgentInput_InputAdapter : b_2<UserAgentInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: o_2):
      UserAgentInput {
    throw d_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: UserAgentInput,
  ) {
    // A field is written only when it is an e0_2.b_2. Any other value leaves out both its name and
    // its value, so that key is missing from the output.
    if (value.anonymousId is e0_2.b_2) {
      writer.Y("anonymousId")
      k7.d_2.d(k7.d_2.f).toJson(writer, customScalarAdapters,
          value.anonymousId)
    }
    if (value.appVersion is e0_2.b_2) {
      writer.Y("appVersion")
      k7.d_2.d(k7.d_2.f).toJson(writer, customScalarAdapters,
          value.appVersion)
    }
    if (value.deviceManufacturer is e0_2.b_2) {
      writer.Y("deviceManufacturer")
      k7.d_2.d(k7.d_2.f).toJson(writer, customScalarAdapters,
          value.deviceManufacturer)
    }
    if (value.deviceModel is e0_2.b_2) {
      writer.Y("deviceModel")
      k7.d_2.d(k7.d_2.f).toJson(writer, customScalarAdapters,
          value.deviceModel)
    }
    if (value.deviceTimezone is e0_2.b_2) {
      writer.Y("deviceTimezone")
      k7.d_2.d(k7.d_2.f).toJson(writer, customScalarAdapters,
          value.deviceTimezone)
    }
    if (value.externalDeviceId is e0_2.b_2) {
      writer.Y("externalDeviceId")
      k7.d_2.d(k7.d_2.f).toJson(writer, customScalarAdapters,
          value.externalDeviceId)
    }
    if (value.locale is e0_2.b_2) {
      writer.Y("locale")
      k7.d_2.d(k7.d_2.f).toJson(writer, customScalarAdapters, value.locale)
    }
    if (value.networkCarrier is e0_2.b_2) {
      writer.Y("networkCarrier")
      k7.d_2.d(k7.d_2.f).toJson(writer, customScalarAdapters,
          value.networkCarrier)
    }
    if (value.osVersion is e0_2.b_2) {
      writer.Y("osVersion")
      k7.d_2.d(k7.d_2.f).toJson(writer, customScalarAdapters,
          value.osVersion)
    }
    // Keys are always written in this fixed order, from anonymousId to userAgent, with one
    // name/value pair per field that is present.
    if (value.userAgent is e0_2.b_2) {
      writer.Y("userAgent")
      k7.d_2.d(k7.d_2.f).toJson(writer, customScalarAdapters,
          value.userAgent)
    }
  }
}
