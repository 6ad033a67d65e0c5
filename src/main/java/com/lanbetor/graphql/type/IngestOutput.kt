package com.lanbetor.graphql.type

import k7.b0_2

class IngestOutput {
  companion object {
    /**
     * All three lists are empty; only the name "IngestOutput" is given.
     */
    val type: b0_2 = b0_2(
      "IngestOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
