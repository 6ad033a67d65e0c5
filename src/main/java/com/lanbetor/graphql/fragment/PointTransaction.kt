/*
 * Holds the PointTransaction fragment's fields; the nested Grant pairs the response's __typename
 * with the separately parsed Grant fragment.
 */
package com.lanbetor.graphql.fragment

import com.lanbetor.graphql.type.transactionTypeEnum_enum

public data class PointTransaction(
  public val type: transactionTypeEnum_enum,
  public val updatedAt: Any,
  public val grant: Grant,
) {
  public data class Grant(
    public val __typename: String,
    public val grant: com.lanbetor.graphql.fragment.Grant,
  )
}
