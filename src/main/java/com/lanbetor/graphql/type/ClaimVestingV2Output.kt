package com.lanbetor.graphql.type

import k7.b0_2

public class ClaimVestingV2Output {
  public companion object {
    /**
     * The "V2" suffix is part of the registered type name string.
     */
    public val type: b0_2 = b0_2(
      "ClaimVestingV2Output",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
