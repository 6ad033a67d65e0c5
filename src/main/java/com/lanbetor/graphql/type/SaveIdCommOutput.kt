package com.lanbetor.graphql.type

import k7.FieldSet

class SaveIdCommOutput {
  companion object {
    /**
     * The name string "SaveIdCommOutput" keeps the class's own casing, including "IdComm".
     */
    val type: FieldSet = FieldSet(
        "SaveIdCommOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
