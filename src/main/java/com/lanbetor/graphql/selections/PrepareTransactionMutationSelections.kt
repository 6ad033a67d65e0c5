/*
 * Describes, as an in-memory tree, what a prepareTransaction mutation requests: one root field
 * whose single input argument mixes client variables with fixed literals, and whose result
 * selection is only the hash string. Callers read __root, which nests __prepareTransaction, so
 * that list has to be built first.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.PrepareTransactionOutput
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * An in memory implementation of [CompiledSelection]s
 */
object PrepareTransactionMutationSelections {
  /**
   * The selection inside the mutation's result holds a single string field, hash, with no deeper
   * nesting.
   */
  private val __prepareTransaction: List<CompiledSelection> = run {
    // A run block returns its last expression, so __result becomes the property's value.
    val __result = listOf(
        CompiledField.Builder(
            name = "hash", 
            type = GraphQLString.type
        ).build()
    )
    __result
  }
  
  /**
   * Kotlin initialises object properties top to bottom, so __prepareTransaction is already set
   * here. In the input map, safeTxGas and value are fixed string literals sent on every call. The
   * encodedTransaction, tokenContract, operation and network entries are filled at execution from
   * the variables data, to, operation and network.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "prepareTransaction", 
          type = PrepareTransactionOutput.type
          
      )
      .arguments(listOf(CompiledArgument.Builder(name = "input", value =
          mapOf(
              "encodedTransaction" to CompiledVariable("data"), 
              "safeTxGas" to "200000", 
              "tokenContract" to CompiledVariable("to"), 
              "value" to "0", 
              "operation" to CompiledVariable("operation"), 
              "network" to CompiledVariable("network"))
          ).build()
      ))
      .selections(__prepareTransaction)
      .build()
  )
}
