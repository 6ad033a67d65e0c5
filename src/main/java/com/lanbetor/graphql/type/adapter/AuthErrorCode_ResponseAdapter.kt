/*
 * Reads and writes AuthErrorCode as a bare JSON string. fromJson takes the current string token
 * and hands it to AuthErrorCode.safeValueOf to pick the constant, and toJson writes the constant's
 * rawValue back out.
 */
package com.lanbetor.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.type.AuthErrorCode

object AuthErrorCode_ResponseAdapter : Adapter<AuthErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AuthErrorCode {
    // The !! throws a NullPointerException if the reader yields null here.
    val rawValue = reader.nextString()!!
    return AuthErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuthErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
