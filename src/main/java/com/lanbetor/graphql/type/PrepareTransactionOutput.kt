/*
 * Holds schema metadata for the GraphQL object type PrepareTransactionOutput, created once in the
 * companion.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PrepareTransactionOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "PrepareTransactionOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
