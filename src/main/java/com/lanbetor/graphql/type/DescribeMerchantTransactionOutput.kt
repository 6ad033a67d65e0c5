/*
 * Declares the GraphQL object type DescribeMerchantTransactionOutput to Apollo as an ObjectType
 * with three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class DescribeMerchantTransactionOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "DescribeMerchantTransactionOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
