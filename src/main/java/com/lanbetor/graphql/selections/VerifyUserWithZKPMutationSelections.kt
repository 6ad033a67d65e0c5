package com.lanbetor.graphql.selections

import app.locale.f_2
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.VerifyUserWithZkpOutput
import k7.i_2
import k7.k_2

object VerifyUserWithZKPMutationSelections {
  // Field arguments: name, type, condition, arguments, selections
  private val verifyUserWithZkp: List<f_2> = listOf(
    i_2(
      "success",
      k_2.b(GraphQLBoolean.type),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * The three proof values travel inside one input object, each bound to an operation variable of
   * the same name. This must stay below verifyUserWithZkp so that list is assigned first.
   */
  private val root: List<f_2> = listOf(
    i_2(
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

  public val __root: List<f_2>
    get() = root
}
