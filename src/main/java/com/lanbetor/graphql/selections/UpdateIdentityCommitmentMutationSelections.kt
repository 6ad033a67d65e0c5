/*
 * Describes the selections for a mutation that sends an identity commitment to saveIdComm and
 * reads back the stored idComm string. The value travels in an input object, rootSelections nests
 * saveIdCommSelections, and __root returns the outer list.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.SaveIdCommOutput

@Suppress(
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "unused",
  "WeakerAccess",
)
public object UpdateIdentityCommitmentMutationSelections {
  private val saveIdCommSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "idComm",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The input key and the variable name differ: idComm is bound to the identityCommitment
   * variable, so the operation's variables must supply identityCommitment, not idComm.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "saveIdComm",
          type = SaveIdCommOutput.type.notNull()
      )
      .arguments(listOf(
          CompiledArgument("input", mapOf("idComm" to CompiledVariable("identityCommitment")))
      ))
      .selections(saveIdCommSelections)
      .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
