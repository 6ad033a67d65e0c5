package com.lanbetor.graphql.type

import k7.b0_2

public class DetailsWelcomeGrantOutput {
  public companion object {
    /**
     * Type name string equals the class name; none of the lists are populated.
     */
    public val type: b0_2 = b0_2(
      "DetailsWelcomeGrantOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
