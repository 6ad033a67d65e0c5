/*
 * Declares the GraphQL object type EncryptBackupRecoveryKeyOutput as a companion descriptor with
 * three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class EncryptBackupRecoveryKeyOutput {
  companion object {
    val type: ObjectType = ObjectType(
      "EncryptBackupRecoveryKeyOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
