/*
 * Describes a mutation that calls claimVestingV2 once and reads back only the transactionId of the
 * result.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.ClaimVestingV2Output
import com.lanbetor.graphql.type.GraphQLString

public object ClaimGrantMutationSelections {
  private val __claimVestingV2 = listOf(
    CompiledField.Builder(
      name = "transactionId",
      type = GraphQLString.type.notNull()
    )
      .build()
  )

  /**
   * The single input object is built from five query variables, grantId, root, proof,
   * nullifierHash and network, bound at request time; both the claimVestingV2 output object and
   * its transactionId are declared non-null in this selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "claimVestingV2",
      type = ClaimVestingV2Output.type.notNull()
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "input",
        value = mapOf("grantId" to CompiledVariable("grantId"), "root" to CompiledVariable("root"), "proof" to CompiledVariable("proof"), "nullifierHash" to CompiledVariable("nullifierHash"), "network" to CompiledVariable("network"))
      ).build()))
      .selections(__claimVestingV2)
      .build()
  )
}
