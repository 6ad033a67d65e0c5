package com.lanbetor.graphql.type

import k7.b0_2

class EncryptBackupRecoveryKeyOutput {
  companion object {
    /**
     * All three lists are empty; only the name string is given.
     */
    val type: b0_2 = b0_2(
      "EncryptBackupRecoveryKeyOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
