package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Declares the GraphQL object type MarketCap through a companion descriptor with three empty
 * lists.
 */
class MarketCap {
  companion object {
    val type: ObjectType = ObjectType(
      "MarketCap",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
