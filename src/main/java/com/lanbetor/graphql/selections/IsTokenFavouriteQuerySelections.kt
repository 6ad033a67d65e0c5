/*
 * Describes a query that reports whether the user token with a given symbol is marked favourite.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.UserToken

public object IsTokenFavouriteQuerySelections {
  private val __userToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isFavourite",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Matching is exact on the related token's symbol. The list is non-null but can be empty, giving
   * no isFavourite value, or hold several rows, one flag each.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userToken",
      type = UserToken.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument("where", mapOf("token" to mapOf("symbol" to mapOf("_eq" to CompiledVariable("token"))))),
      )).selections(__userToken).build()
  )
}
