/*
 * Declares the GraphQL object type DecryptBackupRecoveryKeyOutput to Apollo as an ObjectType with
 * three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class DecryptBackupRecoveryKeyOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "DecryptBackupRecoveryKeyOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
