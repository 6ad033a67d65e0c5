/*
 * Describes for Apollo the response shape of a mutation that obtains a web-view access token. It
 * has one root field, generateWebViewAuthToken, whose object yields two required strings: the
 * token and its expiry.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GenerateLevelsAuthTokenOutput
import com.lanbetor.graphql.type.GraphQLString

public object GenerateWebViewAccessTokenMutationSelections {
  private val __generateWebViewAuthToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accessTokenExpiresAt",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The operation variable role is passed into the argument named flow. The argument is resolved
   * from the variables at execution time.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "generateWebViewAuthToken",
      type = GenerateLevelsAuthTokenOutput.type.notNull()
    ).arguments(listOf(
        CompiledArgument("flow", CompiledVariable("role")),
    )).selections(__generateWebViewAuthToken).build()
  )
}
