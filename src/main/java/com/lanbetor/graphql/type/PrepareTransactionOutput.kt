package com.lanbetor.graphql.type

import k7.FieldSet

class PrepareTransactionOutput {
  companion object {
    /**
     * Built once with the companion: the type name plus three empty lists.
     */
    val type: FieldSet = FieldSet(
        "PrepareTransactionOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
