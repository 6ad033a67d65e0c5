package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.VerifyUserWithZkpOutput
import app.motion.a_2
import k7.h_2
import k7.i_2
import k7.k_2

object VerifyUserWithZKPMutationSelections {
  // Field arguments: name, type, condition, arguments, selections
  private val verifyUserWithZkp: List<CompiledSelection> = listOf(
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
  private val root: List<CompiledSelection> = listOf(
    i_2(
      "verifyUserWithZkp",
      VerifyUserWithZkpOutput.type,
      emptyList(),
      // input = { nullifierHash, proof, root }
      listOf(
        h_2(
          mapOf<String, Any?>("nullifierHash" to a_2("nullifierHash"),
        "proof" to a_2("proof"), "root" to a_2("root"))
        )
      ),
      verifyUserWithZkp
    )
  )

  public val __root: List<CompiledSelection>
    get() = root
}
