package com.lanbetor.graphql.type

import k7.FieldSet

class SendTransactionOutput {
  companion object {
    /**
     * A single shared value per class, created when the companion is first used.
     */
    val type: FieldSet = FieldSet(
        "SendTransactionOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
