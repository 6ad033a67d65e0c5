package com.lanbetor.graphql.selections

import airdrops.AirdropsModuleFactory
import androidx.fragment.app.d1_2
import arguments.ArgumentLists
import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MigrateAuthFromHubbleOutput
import fields.FieldLists
import k7.i_2
import k7.k_2
import progress.ProgressState

/** Type-safe selections for the GraphQL schema. */
public object MigrateAuthFromHubbleMutationSelections {
  /**
   * Declared above the root, which reads it while the object initializes. Placed below, the root
   * would see null.
   */
  private val migrateAuthFromHubble: List<CompiledSelection> = listOf(
    i_2("publicKeyId", d1_2.c(GraphQLString, "publicKeyId", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("walletStatus", d1_2.c(GraphQLString, "walletStatus", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("walletAddress", d1_2.c(GraphQLString, "walletAddress", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("userId", d1_2.c(GraphQLString, "userId", "name", "type"), emptyList(), emptyList(), emptyList()),
  )

  /**
   * Each pair holds two different names: newEoaAddress with eoaAddress, and oldPrivateKey with
   * privateKey. Both names must match what the operation and schema use.
   */
  public val __root: List<CompiledSelection> = FieldLists.fieldSelection(
    "migrateAuthFromHubble",
    k_2.b(MigrateAuthFromHubbleOutput.type),
    AirdropsModuleFactory.emptyConditions(),
    ArgumentLists.singleArgument(
      "input",
      "name",
      mapOf(
        ProgressState.variablePair("newEoaAddress", "eoaAddress"),
        ProgressState.variablePair("oldPrivateKey", "privateKey"),
      ),
      "arguments",
      migrateAuthFromHubble,
      "selections",
    ),
    migrateAuthFromHubble,
  )
}
