package com.lanbetor.graphql.type

import k7.b0_2

public class CurrentPrice {
  public companion object {
    /**
     * Type name is passed verbatim; the three following lists are all empty.
     */
    public val type: b0_2 = b0_2(
      "CurrentPrice",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
