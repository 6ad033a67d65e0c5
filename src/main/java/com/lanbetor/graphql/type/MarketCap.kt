package com.lanbetor.graphql.type

import k7.b0_2

class MarketCap {
  companion object {
    /**
     * The three lists are left empty; only the name "MarketCap" is set.
     */
    val type: b0_2 = b0_2(
      "MarketCap",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
