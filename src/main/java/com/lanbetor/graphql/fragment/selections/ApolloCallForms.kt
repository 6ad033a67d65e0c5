// Gives Apollo's builders the call form the generated code uses.
package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType

/**
 * Builds a field with all its options passed at once: conditions, arguments and child selections.
 * A field that has none of these takes empty lists.
 */
fun CompiledField(
  name: String,
  type: CompiledType,
  condition: List<CompiledCondition>,
  arguments: List<CompiledArgument>,
  selections: List<CompiledSelection>,
): CompiledField = CompiledField.Builder(name, type).condition(condition).arguments(arguments).selections(selections).build()

/**
 * Builds a fragment that applies when the object's type matches typeCondition, checked against
 * possibleTypes, with its conditions and child selections.
 */
fun CompiledFragment(
  typeCondition: String,
  possibleTypes: List<String>,
  condition: List<CompiledCondition>,
  selections: List<CompiledSelection>,
): CompiledFragment = CompiledFragment.Builder(typeCondition, possibleTypes).condition(condition).selections(selections).build()
