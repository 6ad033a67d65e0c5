package com.lanbetor.graphql.type

import k7.FieldSet

class SetIsFavouriteOutput {
  companion object {
    /**
     * The name keeps the spelling "Favourite"; the string must not be changed to match another
     * spelling.
     */
    val type: FieldSet = FieldSet(
        "SetIsFavouriteOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
