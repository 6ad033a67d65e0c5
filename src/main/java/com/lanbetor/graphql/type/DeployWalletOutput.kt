package com.lanbetor.graphql.type

import k7.b0_2

public class DeployWalletOutput {
  public companion object {
    /**
     * Registered name equals the class name; changing one does not change the other.
     */
    public val type: b0_2 = b0_2(
      "DeployWalletOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
