package com.lanbetor.graphql.type

import k7.p_2

class GraphQLString {
  companion object {
    /**
     * Pairs the name "String" with the Kotlin class name "kotlin.String".
     */
    val type: p_2 = p_2(
      "String",
      "kotlin.String"
    )
  }
}
