// The first commit's name k7.Adapters for Apollo's Adapters.kt as Java sees it (its file class), which
// a few generated adapters call as k7.Adapters.StringAdapter, k7.Adapters.obj(...): the built-in
// adapters and list/nullable/obj/present.
package k7

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list as apolloList
import com.apollographql.apollo3.api.nullable as apolloNullable
import com.apollographql.apollo3.api.obj as apolloObj
import com.apollographql.apollo3.api.present as apolloPresent

object Adapters {
  val StringAdapter = com.apollographql.apollo3.api.StringAdapter
  val IntAdapter = com.apollographql.apollo3.api.IntAdapter
  val DoubleAdapter = com.apollographql.apollo3.api.DoubleAdapter
  val BooleanAdapter = com.apollographql.apollo3.api.BooleanAdapter
  val AnyAdapter = com.apollographql.apollo3.api.AnyAdapter
  val NullableStringAdapter = com.apollographql.apollo3.api.NullableStringAdapter
  val NullableDoubleAdapter = com.apollographql.apollo3.api.NullableDoubleAdapter
  val NullableIntAdapter = com.apollographql.apollo3.api.NullableIntAdapter
  val NullableBooleanAdapter = com.apollographql.apollo3.api.NullableBooleanAdapter
  val NullableAnyAdapter = com.apollographql.apollo3.api.NullableAnyAdapter

  fun <T> list(adapter: Adapter<T>) = adapter.apolloList()

  fun <T : Any> nullable(adapter: Adapter<T>) = adapter.apolloNullable()

  fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false) = adapter.apolloObj(buffered)

  fun <T> present(adapter: Adapter<T>) = adapter.apolloPresent()
}
