package com.lanbetor.graphql.type

import k7.b0_2

public class SoltaRexOutput {
  public companion object {
    /**
     * Only the name string carries information here; the three lists stay empty.
     */
    public val type: b0_2 = b0_2(
      "SoltaRexOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
