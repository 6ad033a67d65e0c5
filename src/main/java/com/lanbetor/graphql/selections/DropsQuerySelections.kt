/*
 * Builds the compiled selections of the drops query: a non-null list of non-null DropsOutput
 * items. Each item is selected through __typename plus an inline fragment that reuses
 * DropDetailsFieldsSelections.__root. The fragment list is a plain initialiser declared first, so
 * it is filled before __root reads it.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledFragment


import com.lanbetor.graphql.fragment.selections.DropDetailsFieldsSelections
import com.lanbetor.graphql.type.DropsOutput
import com.lanbetor.graphql.type.GraphQLString


/** Compiled selections of the drops query. */
object DropsQuerySelections {
  private val __drops: List<CompiledSelection> = listOf<CompiledSelection>(
    run {
      // __typename is selected so that each item's concrete type can be matched against the
      // fragment's possible types.
      val name = "__typename"
      val type = GraphQLString.type.notNull()
      CompiledField.Builder(name, type).build()
    }, run {
      // inline fragment on DropsOutput carrying the drop detail fields
      val typeCondition = "DropsOutput"
      // Only DropsOutput meets the condition, and that is the type the list holds, so the
      // fragment's fields apply to every item.
      val possibleTypes = listOf("DropsOutput")
      val typeConditions = emptyList<Any>()
      val selections = DropDetailsFieldsSelections.__root
      CompiledFragment.Builder(typeCondition, possibleTypes).selections(selections).build()
    }
  )

  val __root: List<CompiledSelection> = run {
    val name = "drops"
    val type = DropsOutput.type.notNull().list().notNull()
    listOf(CompiledField(
        name,
        type,
        emptyList(),
        emptyList(),
        __drops
    ))
  }
}
