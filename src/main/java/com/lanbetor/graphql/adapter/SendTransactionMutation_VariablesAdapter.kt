/*
 * Serializes the variables of SendTransactionMutation into JSON in a fixed order: four required
 * strings, then an optional merchant transaction, then the network enum. Deserialization is not
 * supported and throws IllegalStateException.
 */
package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.SendTransactionMutation
import com.lanbetor.graphql.type.adapter.MerchantTransactionInput_InputAdapter
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object SendTransactionMutation_VariablesAdapter : Adapter<SendTransactionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendTransactionMutation {
    throw kotlin.IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendTransactionMutation) {
    writer.name("encodedTransaction")
    StringAdapter.toJson(writer, customScalarAdapters, value.encodedTransaction)
    writer.name("signature")
    StringAdapter.toJson(writer, customScalarAdapters, value.signature)
    writer.name("tokenContract")
    StringAdapter.toJson(writer, customScalarAdapters, value.tokenContract)
    writer.name("operation")
    StringAdapter.toJson(writer, customScalarAdapters, value.operation)
    // An Optional.Absent value leaves merchantTransaction out of the JSON entirely, while Present
    // writes the field even when the wrapped value is null.
    if (value.merchantTransaction is Optional.Present) {
      writer.name("merchantTransaction")
      // present() unwraps the Optional, nullable() lets a null input object be sent as JSON null,
      // and obj writes a non-null value as a nested object.
      MerchantTransactionInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.merchantTransaction)
    }
    writer.name("network")
    // network is written every time, through the enum's adapter, after the optional field.
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
