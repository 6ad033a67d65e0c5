// The first commit's names for Apollo's API (com.apollographql.apollo3.api), scrambled letters and
// plain names alike, so the generated graphql code compiles as it stands. Letters per
// /work/notes/scrambled.tsv (d_2 = Adapters.kt, k_2 = CompiledGraphQL.kt).
package k7

import com.apollographql.apollo3.api.CompiledArgument as ApolloCompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.list as apolloList
import com.apollographql.apollo3.api.notNull as apolloNotNull
import com.apollographql.apollo3.api.nullable as apolloNullable
import com.apollographql.apollo3.api.obj as apolloObj
import com.apollographql.apollo3.api.present as apolloPresent

typealias b_2<T> = com.apollographql.apollo3.api.Adapter<T>
typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>
typealias o_2 = com.apollographql.apollo3.api.CustomScalarAdapters
typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters
typealias b0_2 = com.apollographql.apollo3.api.ObjectType
typealias FieldSet = com.apollographql.apollo3.api.ObjectType
typealias i_2 = com.apollographql.apollo3.api.CompiledField
typealias CompiledField = com.apollographql.apollo3.api.CompiledField
typealias j_2 = com.apollographql.apollo3.api.CompiledFragment
typealias s_2 = com.apollographql.apollo3.api.EnumType
typealias GetCloudBackupUseCase = com.apollographql.apollo3.api.EnumType
typealias p_2 = com.apollographql.apollo3.api.CustomScalarType
typealias HexFormat = com.apollographql.apollo3.api.CustomScalarType
typealias c0_2<D> = com.apollographql.apollo3.api.Operation<D>
typealias Operation<D> = com.apollographql.apollo3.api.Operation<D>
typealias g0_2<D> = com.apollographql.apollo3.api.Query<D>
typealias Query<D> = com.apollographql.apollo3.api.Query<D>
typealias y_2<D> = com.apollographql.apollo3.api.Mutation<D>
typealias Mutation<D> = com.apollographql.apollo3.api.Mutation<D>
typealias e0_2<V> = com.apollographql.apollo3.api.Optional<V>
typealias Optional<V> = com.apollographql.apollo3.api.Optional<V>

/** CompiledField(name, type, condition, arguments, selections): the field without an alias. */
fun i_2(
  name: String,
  type: CompiledType,
  condition: List<CompiledCondition>,
  arguments: List<ApolloCompiledArgument>,
  selections: List<CompiledSelection>,
): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(name, type).condition(condition).arguments(arguments).selections(selections).build()

/** CompiledField(name, type, condition, arguments, selections): the field without an alias. */
fun CompiledField(
  name: String,
  type: CompiledType,
  condition: List<CompiledCondition>,
  arguments: List<ApolloCompiledArgument>,
  selections: List<CompiledSelection>,
): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(name, type).condition(condition).arguments(arguments).selections(selections).build()

/** CompiledGraphQL.kt's list/notNull, as Java sees them. */
object k_2 {
  fun a(type: CompiledType) = type.apolloList()

  fun b(type: CompiledType) = type.apolloNotNull()
}

fun CompiledType.notNull() = this.apolloNotNull()

fun <T> Adapter<T>.obj(buffered: Boolean = false) = this.apolloObj(buffered)

/** Adapters.kt as Java sees it, in R8's letters: the built-in adapters and list/nullable/obj/present. */
object d_2 {
  val a = com.apollographql.apollo3.api.StringAdapter
  val b = com.apollographql.apollo3.api.IntAdapter
  val c = com.apollographql.apollo3.api.DoubleAdapter
  val d = com.apollographql.apollo3.api.BooleanAdapter
  val e = com.apollographql.apollo3.api.AnyAdapter
  val f = com.apollographql.apollo3.api.NullableStringAdapter
  val g = com.apollographql.apollo3.api.NullableDoubleAdapter
  val h = com.apollographql.apollo3.api.NullableIntAdapter
  val i = com.apollographql.apollo3.api.NullableBooleanAdapter
  val j = com.apollographql.apollo3.api.NullableAnyAdapter

  fun <T> a(adapter: Adapter<T>) = adapter.apolloList()

  fun <T : Any> b(adapter: Adapter<T>) = adapter.apolloNullable()

  fun <T> c(adapter: Adapter<T>, buffered: Boolean = false) = adapter.apolloObj(buffered)

  fun <T> d(adapter: Adapter<T>) = adapter.apolloPresent()
}

/** Adapters.kt as Java sees it, by name and in R8's letters (as d_2). */
object Adapters {
  val a = com.apollographql.apollo3.api.StringAdapter
  val b = com.apollographql.apollo3.api.IntAdapter
  val c = com.apollographql.apollo3.api.DoubleAdapter
  val d = com.apollographql.apollo3.api.BooleanAdapter
  val e = com.apollographql.apollo3.api.AnyAdapter
  val f = com.apollographql.apollo3.api.NullableStringAdapter
  val g = com.apollographql.apollo3.api.NullableDoubleAdapter
  val h = com.apollographql.apollo3.api.NullableIntAdapter
  val i = com.apollographql.apollo3.api.NullableBooleanAdapter
  val j = com.apollographql.apollo3.api.NullableAnyAdapter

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

  fun <T> a(adapter: Adapter<T>) = adapter.apolloList()

  fun <T : Any> b(adapter: Adapter<T>) = adapter.apolloNullable()

  fun <T> c(adapter: Adapter<T>, buffered: Boolean = false) = adapter.apolloObj(buffered)

  fun <T> d(adapter: Adapter<T>) = adapter.apolloPresent()
}
