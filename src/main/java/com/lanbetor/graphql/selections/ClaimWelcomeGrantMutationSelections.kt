/*
 * Describes a mutation that calls claimWelcomeGrant with an input holding just the network
 * variable and reads back a success flag.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.ClaimWelcomeGrantOutput
import com.lanbetor.graphql.type.GraphQLBoolean

public object ClaimWelcomeGrantMutationSelections {
  /**
   * success is a nullable Boolean, so callers can receive true, false or null and must handle null
   * apart from false.
   */
  private val __claimWelcomeGrant = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    )
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "claimWelcomeGrant",
      type = ClaimWelcomeGrantOutput.type.notNull()
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "input",
        value = mapOf("network" to CompiledVariable("network"))
      ).build()))
      .selections(__claimWelcomeGrant)
      .build()
  )
}
