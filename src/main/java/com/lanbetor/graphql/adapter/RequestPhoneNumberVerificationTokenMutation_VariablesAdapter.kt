/*
 * Writes the RequestPhoneNumberVerificationTokenMutation variables, phoneNumber always and
 * hasAndroidAutocomplete only when present, and rejects any attempt to read them back.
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
import com.lanbetor.graphql.RequestPhoneNumberVerificationTokenMutation

@Suppress("UNCHECKED_CAST")
object RequestPhoneNumberVerificationTokenMutation_VariablesAdapter :
    Adapter<RequestPhoneNumberVerificationTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestPhoneNumberVerificationTokenMutation {
    // Variables travel only from client to server, so no parsing path exists.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestPhoneNumberVerificationTokenMutation
  ) {
    // phoneNumber is not optional and is always the first field written.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    // Optional.Absent leaves the key out, while Present(true), Present(false) and Present(null)
    // each write it, the last as JSON null through NullableBooleanAdapter.
    if (value.hasAndroidAutocomplete is Optional.Present) {
      writer.name("hasAndroidAutocomplete")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.hasAndroidAutocomplete as Optional.Present<Boolean?>)
    }
  }
}
