package com.lanbetor.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import com.lanbetor.graphql.UserDiscoverableByPhoneNumberMutation
import json.AccountSubsectionElementId
import json.JsonReader

/**
 * @see [com.lanbetor.graphql.UserDiscoverableByPhoneNumberMutation]
 */
object UserDiscoverableByPhoneNumberMutation_VariablesAdapter : Adapter<UserDiscoverableByPhoneNumberMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDiscoverableByPhoneNumberMutation {
    // Variables are only ever written, so decoding them always throws instead of building a
    // mutation.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: AccountSubsectionElementId, customScalarAdapters: CustomScalarAdapters, value:
      UserDiscoverableByPhoneNumberMutation) {
    // Both keys are always written. Neither value is wrapped in Optional, so there is no presence
    // check.
    writer.name("id")
    Adapters.e.toJson(writer, customScalarAdapters, value.id)
    writer.name("discoverable")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.discoverable)
  }
}
