package com.lanbetor.graphql.type

import k7.b0_2

class DropsOutput {
  companion object {
    /**
     * The three lists are left empty; only the name "DropsOutput" is set.
     */
    val type: b0_2 = b0_2(
      "DropsOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
