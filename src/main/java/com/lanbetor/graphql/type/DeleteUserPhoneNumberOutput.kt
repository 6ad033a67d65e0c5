package com.lanbetor.graphql.type

import k7.b0_2

public class DeleteUserPhoneNumberOutput {
  public companion object {
    /**
     * Only the name string distinguishes this type; the three lists carry nothing.
     */
    public val type: b0_2 = b0_2(
      "DeleteUserPhoneNumberOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
