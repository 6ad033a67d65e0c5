package com.lanbetor.graphql.type

import k7.b0_2

public class ClaimWelcomeGrantOutput {
  public companion object {
    /**
     * Registered name equals the class name; renaming the class does not change it.
     */
    public val type: b0_2 = b0_2(
      "ClaimWelcomeGrantOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
