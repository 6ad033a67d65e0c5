/*
 * Describes the selection for a mutation that takes an old private key and a new EOA address as
 * one input object. It reads four required string fields from the mutation's non-null result.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MigrateAuthFromHubbleOutput
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledArgument

/** Type-safe selections for the GraphQL schema. */
public object MigrateAuthFromHubbleMutationSelections {
  private val migrateAuthFromHubble: List<CompiledSelection> = listOf(
    CompiledField.Builder("publicKeyId", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("walletStatus", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("walletAddress", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("userId", GraphQLString.type.notNull()).build(),
  )

  /**
   * Input field names differ from the variable names: newEoaAddress takes $eoaAddress and
   * oldPrivateKey takes $privateKey. Renaming an operation variable therefore means updating the
   * matching CompiledVariable here.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("migrateAuthFromHubble", MigrateAuthFromHubbleOutput.type.notNull()).arguments(listOf(CompiledArgument.Builder("input", mapOf(
        "newEoaAddress" to CompiledVariable("eoaAddress"),
        "oldPrivateKey" to CompiledVariable("privateKey"),
      )).build())).selections(migrateAuthFromHubble).build())
}
