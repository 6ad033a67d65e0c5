// The first commit's names in package apollo for Apollo's API (com.apollographql.apollo3.api), used by
// the generated graphql code, so its lines compile as they stand.
package apollo

typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>

typealias CustomScalarAdapters = com.apollographql.apollo3.api.CustomScalarAdapters

typealias Adapters = k7.Adapters

typealias CompiledField = com.apollographql.apollo3.api.CompiledField

/** CompiledField(name, type, condition, arguments, selections): the field without an alias. */
fun CompiledField(
  name: String,
  type: com.apollographql.apollo3.api.CompiledType,
  condition: List<com.apollographql.apollo3.api.CompiledCondition>,
  arguments: List<com.apollographql.apollo3.api.CompiledArgument>,
  selections: List<com.apollographql.apollo3.api.CompiledSelection>,
): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(name, type).condition(condition).arguments(arguments).selections(selections).build()

typealias Operation<D> = com.apollographql.apollo3.api.Operation<D>

typealias Query<D> = com.apollographql.apollo3.api.Query<D>

typealias Mutation<D> = com.apollographql.apollo3.api.Mutation<D>

typealias Optional<V> = com.apollographql.apollo3.api.Optional<V>
