/*
 * Describes a mutation that calls verifyUserWithZkp with one input object built from three
 * variables and reads back only a non-null success flag.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.VerifyUserWithZkpOutput

object VerifyUserWithZKPMutationSelections {
  // Field arguments: name, type, condition, arguments, selections
  private val verifyUserWithZkp: List<CompiledSelection> = listOf(
    CompiledField(
      "success",
      GraphQLBoolean.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * The output type has no notNull(), so the whole result object may be null even though success
   * inside it is not. The "root" key names an operation variable and has nothing to do with this
   * object's root property.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField(
      "verifyUserWithZkp",
      VerifyUserWithZkpOutput.type,
      emptyList(),
      // input = { nullifierHash, proof, root }
      listOf(
        CompiledArgument("input",
          mapOf<String, Any?>("nullifierHash" to CompiledVariable("nullifierHash"),
        "proof" to CompiledVariable("proof"), "root" to CompiledVariable("root"))
        )
      ),
      verifyUserWithZkp
    )
  )

  public val __root: List<CompiledSelection>
    get() = root
}
