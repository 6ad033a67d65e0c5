package com.lanbetor.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import com.lanbetor.graphql.VerifyPhoneNumberMutation
import json.AccountSubsectionElementId
import json.JsonReader

/**
 * @see [com.lanbetor.graphql.VerifyPhoneNumberMutation]
 */
object VerifyPhoneNumberMutation_VariablesAdapter : Adapter<VerifyPhoneNumberMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberMutation {
    // Variables are only ever written, so decoding them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: AccountSubsectionElementId, customScalarAdapters: CustomScalarAdapters, value:
      VerifyPhoneNumberMutation) {
    writer.name("code")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
    // The key is written only when isConfirmed is Present. An Absent value leaves the key out
    // instead of sending null.
    if (value.isConfirmed is Optional.Present) {
      writer.name("isConfirmed")
      Adapters.present(Adapters.i).toJson(writer, customScalarAdapters, value.isConfirmed)
    }
  }
}
