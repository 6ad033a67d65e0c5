package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.GenesisGrantIdQuery
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

object GenesisGrantIdQuery_VariablesAdapter : b_2<GenesisGrantIdQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: o_2): GenesisGrantIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only "date" is sent, through d_2.e, the same adapter FetchCurrentGrantQuery uses for its date.
   */
  override fun toJson(writer: g_2, customScalarAdapters: o_2, value: GenesisGrantIdQuery) {
    writer.Y("date")
    d_2.e.toJson(writer, customScalarAdapters, value.date)
  }
}
