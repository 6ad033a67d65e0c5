package com.lanbetor.graphql.type

import k7.b0_2

class GetWalletBalancesOutput {
  companion object {
    /**
     * The name string starts lowercase, unlike the class name; the lists are empty.
     */
    val type: b0_2 = b0_2(
      "getWalletBalancesOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
