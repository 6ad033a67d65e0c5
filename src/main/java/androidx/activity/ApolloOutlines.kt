// R8 outlines of Apollo's builders under the first commit's scrambled name androidx.activity.e_2
// (the generated graphql code calls them); each argument named "selections" was only for a null check.
package androidx.activity

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType

object e_2 {
  /** CompiledField.Builder(name, type).condition(condition).arguments(arguments).selections(selections).build() */
  fun c(
    checked: List<CompiledSelection>,
    checkedName: String,
    name: String,
    type: CompiledType,
    condition: List<CompiledCondition>,
    arguments: List<CompiledArgument>,
    selections: List<CompiledSelection>,
  ): CompiledField =
    CompiledField.Builder(name, type).condition(condition).arguments(arguments).selections(selections).build()

  /** CompiledFragment.Builder(typeCondition, possibleTypes).condition(condition).selections(selections).build() */
  @Suppress("UNCHECKED_CAST")
  fun d(
    checked: List<CompiledSelection>,
    checkedName: String,
    typeCondition: String,
    possibleTypes: List<String>,
    condition: List<*>,
    selections: List<CompiledSelection>,
  ): CompiledFragment =
    CompiledFragment.Builder(typeCondition, possibleTypes).condition(condition as List<CompiledCondition>)
      .selections(selections).build()
}
