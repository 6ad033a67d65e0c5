package com.lanbetor.graphql.type

import k7.b0_2

public class AlchemyGetBalancesOutput {
  public companion object {
    /**
     * Registered name starts lowercase, unlike the class name; keep it as written.
     */
    public val type: b0_2 = b0_2(
      "alchemyGetBalancesOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
