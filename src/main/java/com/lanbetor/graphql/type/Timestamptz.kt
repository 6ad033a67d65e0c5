package com.lanbetor.graphql.type

import k7.HexFormat

class Timestamptz {
  companion object {
    /**
     * Pairs the lowercase name "timestamptz" with "kotlin.Any"; no narrower Kotlin type is named.
     */
    val type: HexFormat = HexFormat("timestamptz", "kotlin.Any")
  }
}
