package com.lanbetor.graphql.type

import k7.p_2

class GraphQLBoolean {
  companion object {
    /**
     * Pairs the name "Boolean" with the Kotlin class name "kotlin.Boolean".
     */
    val type: p_2 = p_2(
      "Boolean",
      "kotlin.Boolean"
    )
  }
}
