/*
 * Describes the selection set of a mutation that calls callBridgeService with no arguments and
 * reads back one non-null success flag. callBridgeServiceSelections is nested under the root
 * field, and __root returns the outer list.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.CallBridgeServiceOutput
import com.lanbetor.graphql.type.GraphQLBoolean

@Suppress(
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "unused",
  "WeakerAccess",
)
public object TriggerMigrationBridgeServiceMutationSelections {
  private val callBridgeServiceSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "success",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * Both the output object and its success field are declared non-null here, so a response with
   * null at either level does not match the declared types.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "callBridgeService",
          type = CallBridgeServiceOutput.type.notNull()
      )
      .selections(callBridgeServiceSelections)
      .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
