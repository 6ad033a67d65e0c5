package com.lanbetor.graphql.selections

import airdrops.AirdropsModuleFactory

import androidx.fragment.app.d1_2

import app.installations.InstallationsComponent
import app.util.ServiceUtils

import com.apollographql.apollo3.api.CompiledSelection

import builders.ComposeNodeBuilder

import com.lanbetor.graphql.type.DeployWalletOutput
import com.lanbetor.graphql.type.GraphQLString

import k7.k_2

/** Compiled selections of the deployWallet mutation. */
object DeployWalletMutationSelections {
  /**
   * walletStatus is the only field read back from the deploy output.
   */
  private val __deployWallet: List<CompiledSelection> = run {
    val name = "walletStatus"
    val type = d1_2.c(GraphQLString.Companion, name, "name", "type")
    InstallationsComponent.fieldSelections(name, type, emptyList(), emptyList(), emptyList())
  }

  /**
   * The eoaAddress and polygonAddress names are paired even though they differ, while network
   * pairs with itself. Renaming either side of a pair breaks the link.
   */
  val __root: List<CompiledSelection> = run {
    val name = "deployWallet"
    val type = k_2.b(DeployWalletOutput.type)
    InstallationsComponent.fieldSelections(
        name,
        type,
        AirdropsModuleFactory.newList(),
        ServiceUtils.inputArguments(
            "input",
            "name",
            mapOf(
                ComposeNodeBuilder.variablePair("eoaAddress", "polygonAddress"),
                ComposeNodeBuilder.variablePair("network", "network")
            ),
            "arguments",
            __deployWallet,
            "selections"
        ),
        __deployWallet
    )
  }
}
