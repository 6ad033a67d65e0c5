// The first commit's names in package compiledgraphql for Apollo's API (com.apollographql.apollo3.api), used by
// the generated graphql code, so its lines compile as they stand.
package compiledgraphql

import com.apollographql.apollo3.api.list as apolloList
import com.apollographql.apollo3.api.notNull as apolloNotNull

typealias CompiledField = com.apollographql.apollo3.api.CompiledField

/** CompiledField(name, type, condition, arguments, selections): the field without an alias. */
fun CompiledField(
  name: String,
  type: com.apollographql.apollo3.api.CompiledType,
  condition: List<com.apollographql.apollo3.api.CompiledCondition>,
  arguments: List<com.apollographql.apollo3.api.CompiledArgument>,
  selections: List<com.apollographql.apollo3.api.CompiledSelection>,
): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(name, type).condition(condition).arguments(arguments).selections(selections).build()

typealias CompiledFragment = com.apollographql.apollo3.api.CompiledFragment

fun com.apollographql.apollo3.api.CompiledType.list() = apolloList()

fun com.apollographql.apollo3.api.CompiledType.notNull() = apolloNotNull()
