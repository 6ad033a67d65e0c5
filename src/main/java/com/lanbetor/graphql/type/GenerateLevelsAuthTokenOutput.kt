package com.lanbetor.graphql.type

import k7.b0_2

class GenerateLevelsAuthTokenOutput {
  companion object {
    /**
     * All three lists are empty; the name matches the class name exactly.
     */
    val type: b0_2 = b0_2(
      "GenerateLevelsAuthTokenOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
