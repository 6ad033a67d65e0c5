package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.DeployWalletMutation
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DeployWalletMutation_VariablesAdapter : b_2<DeployWalletMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): DeployWalletMutation {
    // These variables are only ever written. Reading them back always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: o_2, value: DeployWalletMutation) {
    writer.Y("eoaAddress")
    d_2.a.toJson(writer, customScalarAdapters, value.eoaAddress)
    writer.Y("network")
    // network is written through the enum adapter rather than the string path used for eoaAddress.
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
