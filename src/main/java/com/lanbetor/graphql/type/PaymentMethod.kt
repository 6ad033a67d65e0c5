/*
 * Describes the PaymentMethod object type to Apollo by name, with three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class PaymentMethod {
  companion object {
    val type: ObjectType = ObjectType(
      "PaymentMethod",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
