package com.lanbetor.graphql.type

import k7.FieldSet

class ResolveIntoPublicKeysOutput {
  companion object {
    /**
     * The three empty lists mean nothing beyond the name is recorded here.
     */
    val type: FieldSet = FieldSet(
        "ResolveIntoPublicKeysOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
