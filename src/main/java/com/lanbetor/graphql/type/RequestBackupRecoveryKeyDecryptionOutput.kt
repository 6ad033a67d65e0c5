/*
 * Holds schema metadata for the GraphQL object type RequestBackupRecoveryKeyDecryptionOutput,
 * created once in the companion.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class RequestBackupRecoveryKeyDecryptionOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "RequestBackupRecoveryKeyDecryptionOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
