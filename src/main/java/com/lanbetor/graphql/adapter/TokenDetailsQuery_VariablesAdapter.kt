package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.TokenDetailsQuery
import com.lanbetor.graphql.type.adapter.NetworkEnum_ResponseAdapter

import k7.b_2
import k7.d_2
import k7.o_2

import o7.f_2
import o7.g_2

public object TokenDetailsQuery_VariablesAdapter : b_2<TokenDetailsQuery> {
  /**
   * Only writing is supported; reading variables always throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): TokenDetailsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: TokenDetailsQuery,
  ) {
    // The three variables are written in this order. network goes through its enum adapter, unlike
    // token and interval.
    writer.Y("token")
		d_2.a.toJson(writer, customScalarAdapters, value.token)
    writer.Y("interval")
		d_2.a.toJson(writer, customScalarAdapters, value.interval)
    writer.Y("network")
    NetworkEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.network)
  }
}
