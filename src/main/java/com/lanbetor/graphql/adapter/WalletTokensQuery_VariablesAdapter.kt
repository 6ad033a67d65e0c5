package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.WalletTokensQuery
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter
import k7.b_2
import k7.o_2
import o7.f_2
import o7.g_2

object WalletTokensQuery_VariablesAdapter : b_2<WalletTokensQuery> {
  /**
   * Variables are only ever written out; reading them back always throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): WalletTokensQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: o_2, value: WalletTokensQuery) {
    // network is the only variable written.
    writer.Y("network")
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
