/*
 * Describes a query with no arguments whose root field startVerification returns an object from
 * which only the required token string is read.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.StartVerificationOutput

public object GetUserVerificationTokenQuerySelections {
  private val __startVerification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both levels are declared non-null, so callers get the token without null checks.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startVerification",
      type = StartVerificationOutput.type.notNull()
    ).selections(__startVerification)
        .build()
  )
}
