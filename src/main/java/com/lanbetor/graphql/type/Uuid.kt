package com.lanbetor.graphql.type

import k7.p_2

class Uuid {
  companion object {
    /**
     * The second argument names kotlin.Any rather than a UUID type.
     */
    val type: p_2 = p_2("uuid", "kotlin.Any")
  }
}
