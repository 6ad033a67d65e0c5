package com.lanbetor.graphql.type

import k7.b0_2

public class AgentProfile {
  public companion object {
    /**
     * Registered as "agentProfile", lower-camel unlike the class name; renaming the class leaves
     * this unchanged.
     */
    public val type: b0_2 = b0_2(
      "agentProfile",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
