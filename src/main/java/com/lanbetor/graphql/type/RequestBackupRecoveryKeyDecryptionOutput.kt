package com.lanbetor.graphql.type

import k7.FieldSet

class RequestBackupRecoveryKeyDecryptionOutput {
  companion object {
    /**
     * Carries only the name "RequestBackupRecoveryKeyDecryptionOutput"; every list argument is
     * empty.
     */
    val type: FieldSet = FieldSet(
        "RequestBackupRecoveryKeyDecryptionOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
