package com.lanbetor.graphql.type

import k7.b0_2

public class AppMeta {
  public companion object {
    /**
     * Registered as "appMeta" in lowercase form; the class name does not supply it.
     */
    public val type: b0_2 = b0_2(
      "appMeta",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
