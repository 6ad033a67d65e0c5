// The first commit's names in package compiled for Apollo's API (com.apollographql.apollo3.api), used by
// the generated graphql code, so its lines compile as they stand.
package compiled

import com.apollographql.apollo3.api.list as apolloList
import com.apollographql.apollo3.api.notNull as apolloNotNull

typealias CompiledArgument = com.apollographql.apollo3.api.CompiledArgument

typealias CompiledField = com.apollographql.apollo3.api.CompiledField

/** CompiledField(name, type, condition, arguments, selections): the field without an alias. */
fun CompiledField(
  name: String,
  type: com.apollographql.apollo3.api.CompiledType,
  condition: List<com.apollographql.apollo3.api.CompiledCondition>,
  arguments: List<com.apollographql.apollo3.api.CompiledArgument>,
  selections: List<com.apollographql.apollo3.api.CompiledSelection>,
): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(name, type).condition(condition).arguments(arguments).selections(selections).build()

/** CompiledGraphQL.kt's notNull/list as plain calls, and the root field's type from Query_root's companion. */
object CompiledTypes {
  fun notNull(type: com.apollographql.apollo3.api.CompiledType) = type.apolloNotNull()

  fun list(type: com.apollographql.apollo3.api.CompiledType) = type.apolloList()

  fun compiledTypeOf(
    companion: com.lanbetor.graphql.type.Query_root.Companion,
    fieldName: String,
    nameName: String,
    typeName: String,
  ) = com.lanbetor.graphql.type.Query_root.type
}

typealias CompiledVariable = com.apollographql.apollo3.api.CompiledVariable

typealias InlineFragment = com.apollographql.apollo3.api.CompiledFragment

fun com.apollographql.apollo3.api.CompiledType.list() = apolloList()

fun com.apollographql.apollo3.api.CompiledType.nonNull() = apolloNotNull()
