package com.lanbetor.graphql.type

import k7.b0_2

class MarbleOutput {
  companion object {
    /**
     * All three lists are empty; only the name "MarbleOutput" is given.
     */
    val type: b0_2 = b0_2(
      "MarbleOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
