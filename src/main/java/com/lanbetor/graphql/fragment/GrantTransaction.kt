/*
 * Holds a grant transaction from a GraphQL response; the nested Grant pairs the returned type name
 * with the full Grant fragment.
 */
package com.lanbetor.graphql.fragment

import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum

data class GrantTransaction(
  val id: Any,
  val amount: String,
  val type: transactionTypeEnum_enum,
  val status: transactionStatusEnum_enum,
  val updatedAt: Any,
  val network: String?,
  val grant: Grant?
) {
  data class Grant(
    val __typename: String,
    val grant: com.lanbetor.graphql.fragment.Grant
  )
}
