// Gives Apollo's adapter functions the call form the generated code uses (Adapters.X, as Java sees them).
package com.lanbetor.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object Adapters {
  val StringAdapter = com.apollographql.apollo3.api.StringAdapter
  val IntAdapter = com.apollographql.apollo3.api.IntAdapter
  val NullableStringAdapter = com.apollographql.apollo3.api.NullableStringAdapter

  fun <T> list(adapter: Adapter<T>) = adapter.list()

  fun <T> obj(adapter: Adapter<T>, buffered: Boolean) = adapter.obj(buffered)
}
