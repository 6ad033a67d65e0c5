/*
 * Describes the solveChallengeV2 mutation's response shape: a non-null root field taking one input
 * object built from the challenge and signature variables. The types declare all four returned
 * strings non-null, unlike the mostly nullable sign-up fields.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.SolveChallengeV2Output
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object SolveChallengeMutationSelections {
  private val solveChallengeV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expiresAt",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publicKeyId",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "solveChallengeV2",
    type = SolveChallengeV2Output.type.notNull()
  ).arguments(listOf(CompiledArgument("input", mapOf<String, Any?>("challenge" to CompiledVariable("challenge"),
      "signature" to CompiledVariable("signature")))
  )).selections(solveChallengeV2).build())
}
