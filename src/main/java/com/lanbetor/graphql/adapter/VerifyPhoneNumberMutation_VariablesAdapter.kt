/*
 * Writes the variables of VerifyPhoneNumberMutation. code is always written, while isConfirmed is
 * written only when the caller set it: an unset value leaves the field out entirely, and a value
 * set to null is sent as null. Reading variables is unsupported and throws.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.lanbetor.graphql.VerifyPhoneNumberMutation

/**
 * @see [com.lanbetor.graphql.VerifyPhoneNumberMutation]
 */
object VerifyPhoneNumberMutation_VariablesAdapter : Adapter<VerifyPhoneNumberMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      VerifyPhoneNumberMutation) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    // Optional.Absent skips both the name and the value; writing the name alone would leave a
    // dangling key in the JSON object.
    if (value.isConfirmed is Optional.Present) {
      writer.name("isConfirmed")
      // present unwraps Optional.Present before NullableBooleanAdapter writes the Boolean, or
      // null, that it holds.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isConfirmed)
    }
  }
}
