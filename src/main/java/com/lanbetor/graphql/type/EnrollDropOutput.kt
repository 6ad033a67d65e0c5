package com.lanbetor.graphql.type

import k7.b0_2

class EnrollDropOutput {
  companion object {
    /**
     * The three lists are left empty; only the name "EnrollDropOutput" is set.
     */
    val type: b0_2 = b0_2(
      "EnrollDropOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
