package com.lanbetor.graphql.type

import k7.p_2

class Numeric {
  companion object {
    /**
     * The Kotlin type is given as the text "kotlin.Any", which the compiler does not check.
     */
    val type: p_2 = p_2("numeric", "kotlin.Any")
  }
}
