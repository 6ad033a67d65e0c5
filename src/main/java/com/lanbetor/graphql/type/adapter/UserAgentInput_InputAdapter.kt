/*
 * Writes a UserAgentInput as JSON fields and refuses to read one back. toJson goes through the ten
 * optional string fields in a fixed order and emits only those that are set, so the keys always
 * come out in the same order.
 */
package com.lanbetor.graphql.type.adapter

import com.lanbetor.graphql.type.UserAgentInput
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UserAgentInput_InputAdapter : Adapter<UserAgentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserAgentInput {
    // Every call throws, so this adapter can only write, and parsing a UserAgentInput from JSON
    // always fails here.
    throw IllegalStateException(
        "Input type used in output position")
  }

  /**
   * Writes name/value pairs without beginObject or endObject, so the caller must already have
   * opened an object on the writer and must close it afterwards. Example: anonymousId =
   * Present("a"), locale = Present(null) and every other field Absent writes
   * "anonymousId":"a","locale":null and nothing more.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserAgentInput,
  ) {
    // A field is written only when it is an Optional.Present. Any other value leaves out both its name and
    // its value, so that key is missing from the output.
    if (value.anonymousId is Optional.Present) {
      writer.name("anonymousId")
      // present() unwraps the Present and passes its String? to NullableStringAdapter, which is
      // why a Present holding null is sent as an explicit JSON null instead of being left out.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.anonymousId)
    }
    if (value.appVersion is Optional.Present) {
      writer.name("appVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appVersion)
    }
    if (value.deviceManufacturer is Optional.Present) {
      writer.name("deviceManufacturer")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.deviceManufacturer)
    }
    if (value.deviceModel is Optional.Present) {
      writer.name("deviceModel")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.deviceModel)
    }
    if (value.deviceTimezone is Optional.Present) {
      writer.name("deviceTimezone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.deviceTimezone)
    }
    if (value.externalDeviceId is Optional.Present) {
      writer.name("externalDeviceId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.externalDeviceId)
    }
    if (value.locale is Optional.Present) {
      writer.name("locale")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.locale)
    }
    if (value.networkCarrier is Optional.Present) {
      writer.name("networkCarrier")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.networkCarrier)
    }
    if (value.osVersion is Optional.Present) {
      writer.name("osVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.osVersion)
    }
    if (value.userAgent is Optional.Present) {
      writer.name("userAgent")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.userAgent)
    }
  }
}
