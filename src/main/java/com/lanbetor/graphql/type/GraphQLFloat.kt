package com.lanbetor.graphql.type

import k7.p_2

class GraphQLFloat {
  companion object {
    /**
     * "Float" pairs with "kotlin.Float" here, not with "kotlin.Double".
     */
    val type: p_2 = p_2(
      "Float",
      "kotlin.Float"
    )
  }
}
