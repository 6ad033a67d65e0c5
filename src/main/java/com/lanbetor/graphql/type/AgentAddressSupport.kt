package com.lanbetor.graphql.type

import k7.b0_2

/**
 * The type name string is exact-case and the same as the class name.
 */
public class AgentAddressSupport {
  public companion object {
    public val type: b0_2 = b0_2(
      "AgentAddressSupport",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
