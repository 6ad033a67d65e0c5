/*
 * Writes the deploy-wallet mutation's variables as name/value pairs: first an eoaAddress string,
 * then a network value. fromJson always throws, because this adapter only writes.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lanbetor.graphql.DeployWalletMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DeployWalletMutation_VariablesAdapter : Adapter<DeployWalletMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeployWalletMutation {
    // Parsing variables is not supported, so any read fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeployWalletMutation) {
    writer.name("eoaAddress")
    StringAdapter.toJson(writer, customScalarAdapters, value.eoaAddress)
    writer.name("network")
    // network is written through NetworkEnum_ResponseAdapter rather than StringAdapter, so that
    // adapter decides how the enum appears in JSON.
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
