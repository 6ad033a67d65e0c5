package com.lanbetor.graphql.type

import k7.FieldSet

class RequestPersonalDataOutput {
  companion object {
    /**
     * The same shape as the other Output descriptors: a name and three empty lists.
     */
    val type: FieldSet = FieldSet(
        "RequestPersonalDataOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
