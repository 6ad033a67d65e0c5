package com.lanbetor.graphql.type

import k7.b0_2

class MeOutput {
  companion object {
    /**
     * All three lists are empty; only the name "MeOutput" is given.
     */
    val type: b0_2 = b0_2(
      "MeOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
