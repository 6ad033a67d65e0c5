package com.lanbetor.graphql.type

import k7.b0_2

public class DecryptBackupRecoveryKeyOutput {
  public companion object {
    /**
     * Name string is identical to the class name; all three lists are empty.
     */
    public val type: b0_2 = b0_2(
      "DecryptBackupRecoveryKeyOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
