package com.lanbetor.graphql.type

import k7.p_2

class GraphQLID {
  companion object {
    /**
     * ID values use "kotlin.String", the same Kotlin class as String.
     */
    val type: p_2 = p_2(
      "ID",
      "kotlin.String"
    )
  }
}
