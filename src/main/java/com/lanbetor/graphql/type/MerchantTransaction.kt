/*
 * Declares the object type whose schema name is lower-case merchantTransaction, unlike the Kotlin
 * class.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MerchantTransaction {
  companion object {
    val type: ObjectType = ObjectType(
      "merchantTransaction",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
