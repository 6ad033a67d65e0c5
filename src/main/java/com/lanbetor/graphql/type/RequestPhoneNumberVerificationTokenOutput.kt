/*
 * Describes the GraphQL object type RequestPhoneNumberVerificationTokenOutput by name, with three
 * empty metadata lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class RequestPhoneNumberVerificationTokenOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "RequestPhoneNumberVerificationTokenOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
