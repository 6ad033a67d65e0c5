/*
 * Describes a mutation that calls soltaRex once and reads back only a nullable success flag.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.SoltaRexOutput
import com.lanbetor.graphql.type.GraphQLBoolean

public object SoltaRexMutationSelections {
  private val __soltaRex = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    )
      .build()
  )

  /**
   * The input object maps six keys, extNullifier, zkp, nullifier, signal, root and network, each
   * to a query variable of the same name, so every value is supplied at request time and the
   * operation has to declare all six variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "soltaRex",
      type = SoltaRexOutput.type.notNull()
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "input",
        value = mapOf("extNullifier" to CompiledVariable("extNullifier"), "zkp" to CompiledVariable("zkp"), "nullifier" to CompiledVariable("nullifier"), "signal" to CompiledVariable("signal"), "root" to CompiledVariable("root"), "network" to CompiledVariable("network"))
      ).build()))
      .selections(__soltaRex)
      .build()
  )
}
