package com.lanbetor.graphql.type

import k7.p_2

/**
 * Custom scalar type for big integers
 */
public class Bigint {
  public companion object {
    /**
     * Mapped to "kotlin.Any", so no numeric Kotlin type is declared for bigint values.
     */
    public val type: p_2 = p_2(
      "bigint",
      "kotlin.Any"
    )
  }
}
