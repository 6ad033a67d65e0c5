package com.lanbetor.graphql.type

import k7.FieldSet

class StartVerificationOutput {
  companion object {
    /**
     * The descriptor holds the name "StartVerificationOutput" with every list empty.
     */
    val type: FieldSet = FieldSet(
        "StartVerificationOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
