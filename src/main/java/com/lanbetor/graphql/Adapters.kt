// Gives Apollo's adapter functions the call form the generated code uses (Adapters.X, as Java sees them).
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj

object Adapters {
  fun <T> obj(adapter: Adapter<T>, buffered: Boolean) = adapter.obj(buffered)
}
