/*
 * Holds the compiled selection tree for the claimVestingV2 mutation. Its input object has one
 * entry, bound to the network variable, and it reads back a non-null transactionId string.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.ClaimVestingV2Output
import com.lanbetor.graphql.type.GraphQLString

object ReserveGrantMutationSelections {
  private val __claimVestingV2: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "transactionId",
      type = GraphQLString.type.notNull()
  ).build())

  /**
   * The input map is typed String to CompiledVariable because its only entry is a variable
   * reference; a literal entry would need a wider value type, such as Any?.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "claimVestingV2",
      type = ClaimVestingV2Output.type.notNull()
  ).arguments(listOf(CompiledArgument.Builder(name="input",
      value = mapOf<String, CompiledVariable>("network" to CompiledVariable("network"))).build()))
      .selections(__claimVestingV2)
      .build())
  }
