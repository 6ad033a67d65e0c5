/*
 * Holds the Apollo ObjectType descriptor; its schema name withdrawProvider starts lowercase.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class WithdrawProvider {
  companion object {
    val type: ObjectType = ObjectType("withdrawProvider", emptyList(), emptyList(), emptyList())
  }
}
