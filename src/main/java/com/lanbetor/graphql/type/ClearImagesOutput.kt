package com.lanbetor.graphql.type

import k7.b0_2

public class ClearImagesOutput {
  public companion object {
    /**
     * Name string is identical to the class name; the lists passed are empty.
     */
    public val type: b0_2 = b0_2(
      "ClearImagesOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
