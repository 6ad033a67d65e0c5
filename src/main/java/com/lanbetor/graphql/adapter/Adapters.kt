// Gives Apollo's adapter functions the call form the generated code uses (Adapters.X, as Java sees them).
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object Adapters {
  val StringAdapter = com.apollographql.apollo3.api.StringAdapter
  val IntAdapter = com.apollographql.apollo3.api.IntAdapter
  val BooleanAdapter = com.apollographql.apollo3.api.BooleanAdapter
  val AnyAdapter = com.apollographql.apollo3.api.AnyAdapter
  val NullableStringAdapter = com.apollographql.apollo3.api.NullableStringAdapter
  val NullableBooleanAdapter = com.apollographql.apollo3.api.NullableBooleanAdapter

  fun <T : Any> nullable(adapter: Adapter<T>) = adapter.nullable()

  fun <T> list(adapter: Adapter<T>) = adapter.list()

  fun <T> obj(adapter: Adapter<T>, buffered: Boolean) = adapter.obj(buffered)

  fun <T> present(adapter: Adapter<T>) = adapter.present()
}
