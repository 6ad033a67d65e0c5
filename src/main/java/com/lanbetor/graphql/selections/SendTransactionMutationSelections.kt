/*
 * Holds the compiled selection tree for the sendTransaction mutation. Its input object mixes
 * operation variables with fixed literals, and its result is a non-null transactionId string.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.SendTransactionOutput

object SendTransactionMutationSelections {
  private val __sendTransaction: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "transactionId",
      type = GraphQLString.type.notNull()
  ).build())

  /**
   * The input map is typed Any? because safeTxGas and value are the literal strings "200000" and
   * "0", sent unchanged. The remaining keys are variable references, and some names differ: data
   * reads encodedTransaction and to reads tokenContract.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "sendTransaction",
      type = SendTransactionOutput.type.notNull()
  ).arguments(listOf(CompiledArgument.Builder(name="input",
      value = mapOf<String, Any?>("data" to CompiledVariable("encodedTransaction"), "safeTxGas" to "200000", "to" to CompiledVariable("tokenContract"), "value" to "0", "signature" to CompiledVariable("signature"), "operation" to CompiledVariable("operation"), "merchantTransaction" to CompiledVariable("merchantTransaction"), "network" to CompiledVariable("network"))).build()))
      .selections(__sendTransaction)
      .build())
  }
