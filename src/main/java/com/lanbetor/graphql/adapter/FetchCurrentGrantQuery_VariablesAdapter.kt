package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.FetchCurrentGrantQuery
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

object FetchCurrentGrantQuery_VariablesAdapter : b_2<FetchCurrentGrantQuery> {
  /**
   * Variables are only ever written out. Reading them back is not supported and always throws.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): FetchCurrentGrantQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: o_2, value: FetchCurrentGrantQuery) {
    writer.Y("date")
    d_2.e.toJson(writer, customScalarAdapters, value.date)
  }
}
