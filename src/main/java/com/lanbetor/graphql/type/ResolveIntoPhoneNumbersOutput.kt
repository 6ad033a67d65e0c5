package com.lanbetor.graphql.type

import k7.FieldSet

class ResolveIntoPhoneNumbersOutput {
  companion object {
    /**
     * The descriptor holds only the name "ResolveIntoPhoneNumbersOutput" and three empty lists.
     */
    val type: FieldSet = FieldSet(
        "ResolveIntoPhoneNumbersOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
