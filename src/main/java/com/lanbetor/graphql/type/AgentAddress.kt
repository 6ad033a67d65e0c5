package com.lanbetor.graphql.type

import k7.b0_2

/**
 * Only the name string is given here; the three lists passed below are all empty.
 */
public class AgentAddress {
  public companion object {
    public val type: b0_2 = b0_2(
      "AgentAddress",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
