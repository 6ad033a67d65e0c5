package com.lanbetor.graphql.type

import k7.b0_2

public class ClearProfileOutput {
  public companion object {
    /**
     * Holds only the type name; no entries are supplied in any list.
     */
    public val type: b0_2 = b0_2(
      "ClearProfileOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
