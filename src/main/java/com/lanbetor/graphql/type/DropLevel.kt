package com.lanbetor.graphql.type

import k7.b0_2

public class DropLevel {
  public companion object {
    /**
     * Registered as "DropLevel", exactly the class name; all three lists are empty.
     */
    public val type: b0_2 = b0_2(
      "DropLevel",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
