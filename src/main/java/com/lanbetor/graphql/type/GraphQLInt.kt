package com.lanbetor.graphql.type

import k7.p_2

class GraphQLInt {
  companion object {
    /**
     * Pairs the name "Int" with the Kotlin class name "kotlin.Int".
     */
    val type: p_2 = p_2(
      "Int",
      "kotlin.Int"
    )
  }
}
