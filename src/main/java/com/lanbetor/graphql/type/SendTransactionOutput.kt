/*
 * Describes the GraphQL object type SendTransactionOutput by name, with three empty metadata
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SendTransactionOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "SendTransactionOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
