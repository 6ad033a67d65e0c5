package com.lanbetor.graphql.type

import k7.b0_2

public class DescribeMerchantTransactionOutput {
  public companion object {
    /**
     * Long name is kept verbatim as the registered type name; lists are empty.
     */
    public val type: b0_2 = b0_2(
      "DescribeMerchantTransactionOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
