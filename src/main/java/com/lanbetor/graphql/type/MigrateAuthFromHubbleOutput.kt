package com.lanbetor.graphql.type

import k7.b0_2

class MigrateAuthFromHubbleOutput {
  companion object {
    /**
     * The name string matches the class name; all three lists are empty.
     */
    val type: b0_2 = b0_2(
      "MigrateAuthFromHubbleOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
