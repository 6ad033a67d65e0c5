/*
 * Describes a mutation that calls the same claimVestingV2 field as the grant claim but with a
 * different input, reading back only transactionId.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.ClaimVestingV2Output
import com.lanbetor.graphql.type.GraphQLString

public object ClaimOrReservePointsMutationSelections {
  private val __claimVestingV2 = listOf(
    CompiledField.Builder(
      name = "transactionId",
      type = GraphQLString.type.notNull()
    )
      .build()
  )

  /**
   * Here the input hard-codes claimPoints to true and takes only network from a variable, so no
   * grantId, root, proof or nullifierHash is sent with this request.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "claimVestingV2",
      type = ClaimVestingV2Output.type.notNull()
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "input",
        value = mapOf("claimPoints" to true, "network" to CompiledVariable("network"))
      ).build()))
      .selections(__claimVestingV2)
      .build()
  )
}
