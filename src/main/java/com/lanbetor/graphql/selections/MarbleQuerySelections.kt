/*
 * Describes the selection for the marble field, which takes one input object built from the seed
 * and format variables and may return null.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MarbleOutput
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledArgument

/** Type-safe selections for the GraphQL schema. */
public object MarbleQuerySelections {
  /**
   * colors is a non-null list whose items may be null, while marble itself is never null.
   */
  private val marble: List<CompiledSelection> = listOf(
    CompiledField.Builder("marble", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("colors", GraphQLString.type.list().notNull()).build(),
  )

  /**
   * Both variables sit inside the single input argument rather than being separate arguments.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("marble", MarbleOutput.type).arguments(listOf(CompiledArgument.Builder("input", mapOf("seed" to CompiledVariable("seed"), "format" to CompiledVariable("format"))).build())).selections(marble).build())
}
