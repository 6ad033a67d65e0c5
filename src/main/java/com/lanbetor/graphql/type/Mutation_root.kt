package com.lanbetor.graphql.type

import k7.b0_2

class Mutation_root {
  companion object {
    /**
     * The name string is all lowercase, unlike the class name; keep it exact.
     */
    val type: b0_2 = b0_2(
      "mutation_root",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
