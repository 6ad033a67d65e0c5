/*
 * Declares the GraphQL object type "transactionVestingPoints" as a companion ObjectType, with
 * empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TransactionVestingPoints {
  companion object {
    val type: ObjectType = ObjectType(
      "transactionVestingPoints",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
