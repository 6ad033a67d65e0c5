package com.lanbetor.graphql.type

import k7.b0_2

public class CallBridgeServiceOutput {
  public companion object {
    /**
     * Type name is the same as the class name; all three lists are empty.
     */
    public val type: b0_2 = b0_2(
      "CallBridgeServiceOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
