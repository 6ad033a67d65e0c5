package com.lanbetor.graphql.type

import k7.b0_2

public class Commission {
  public companion object {
    /**
     * Registered name "Commission" is capitalised like the class, unlike some types here.
     */
    public val type: b0_2 = b0_2(
      "Commission",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
