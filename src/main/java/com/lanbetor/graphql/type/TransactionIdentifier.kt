/*
 * Declares the GraphQL object type named "TransactionIdentifier" as a companion ObjectType
 * constant.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TransactionIdentifier {
  companion object {
    val type: ObjectType = ObjectType(
      "TransactionIdentifier",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
