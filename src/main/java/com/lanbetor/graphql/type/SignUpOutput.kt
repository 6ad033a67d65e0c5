package com.lanbetor.graphql.type

import k7.FieldSet

class SignUpOutput {
  companion object {
    /**
     * Only the name is set; the three list arguments are always empty.
     */
    val type: FieldSet = FieldSet(
        "SignUpOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
