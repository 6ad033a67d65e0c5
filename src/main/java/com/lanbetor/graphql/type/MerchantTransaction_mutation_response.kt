package com.lanbetor.graphql.type

import k7.b0_2

class MerchantTransaction_mutation_response {
  companion object {
    /**
     * The name string starts lowercase, unlike the class name; keep it exact.
     */
    val type: b0_2 = b0_2(
      "merchantTransaction_mutation_response",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
