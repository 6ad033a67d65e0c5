/*
 * Describes, as Apollo compiled selections, the requestChallengeV2 mutation. It passes an input
 * object built from the eoaAddress and accountRestoredAt operation variables. From the result it
 * reads two non-null strings, challenge and expiresAt. The private child list is built first and
 * then attached under the single root field in __root.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.RequestChallengeV2Output

object RequestChallengeMutationSelections {
  /**
   * Declared before __root because __root's initializer reads it, and object properties are
   * initialized in declaration order.
   */
  private val __requestChallengeV2: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "challenge",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "expiresAt",
      type = GraphQLString.type.notNull()
  ).build())

  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "requestChallengeV2",
      type = RequestChallengeV2Output.type.notNull()
  ).arguments(listOf(CompiledArgument.Builder(name="input",
      value = mapOf("eoaAddress" to CompiledVariable("eoaAddress"), "accountRestoredAt" to CompiledVariable("accountRestoredAt"))).build()))
      .selections(__requestChallengeV2)
      .build())
  }
