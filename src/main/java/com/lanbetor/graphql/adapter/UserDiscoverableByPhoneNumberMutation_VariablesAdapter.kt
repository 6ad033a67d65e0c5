/*
 * Writes the variables of UserDiscoverableByPhoneNumberMutation as JSON fields, each a name
 * followed by its value, for id and then discoverable. Variables only go out to the server, so
 * this object only serializes.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.UserDiscoverableByPhoneNumberMutation

/**
 * @see [com.lanbetor.graphql.UserDiscoverableByPhoneNumberMutation]
 */
object UserDiscoverableByPhoneNumberMutation_VariablesAdapter : Adapter<UserDiscoverableByPhoneNumberMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDiscoverableByPhoneNumberMutation {
    // Variables are never parsed back, so any attempt to read them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      UserDiscoverableByPhoneNumberMutation) {
    writer.name("id")
    // id goes through AnyAdapter rather than a typed scalar adapter, so its JSON form follows the
    // runtime value it holds.
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("discoverable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.discoverable)
  }
}
