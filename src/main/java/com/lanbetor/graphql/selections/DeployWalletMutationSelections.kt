/*
 * Builds the compiled selections of the deployWallet mutation through the builder API: one
 * input-object argument, and a non-null walletStatus string read from the non-null output.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument


import com.lanbetor.graphql.type.DeployWalletOutput
import com.lanbetor.graphql.type.GraphQLString


/** Compiled selections of the deployWallet mutation. */
object DeployWalletMutationSelections {
  private val __deployWallet: List<CompiledSelection> = run {
    val name = "walletStatus"
    val type = GraphQLString.type.notNull()
    listOf(CompiledField.Builder(name, type).build())
  }

  val __root: List<CompiledSelection> = run {
    val name = "deployWallet"
    val type = DeployWalletOutput.type.notNull()
    // The input object's polygonAddress field is filled from the eoaAddress variable rather than a
    // variable of the same name, while network comes from network.
    listOf(CompiledField.Builder(name, type).arguments(listOf(CompiledArgument.Builder(
            "input",
            mapOf(
                "polygonAddress" to CompiledVariable("eoaAddress"),
                "network" to CompiledVariable("network")
            ),
        ).build())).selections(__deployWallet).build())
  }
}
