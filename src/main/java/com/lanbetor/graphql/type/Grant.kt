package com.lanbetor.graphql.type

import k7.b0_2

class Grant {
  companion object {
    /**
     * The name string "grant" is lowercase, unlike the class name; the lists are empty.
     */
    val type: b0_2 = b0_2(
      "grant",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
