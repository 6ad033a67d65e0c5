/*
 * Declares the GraphQL object type "transaction", whose lowercase name differs from the class
 * name.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Transaction {
  companion object {
    val type: ObjectType = ObjectType(
      "transaction",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
