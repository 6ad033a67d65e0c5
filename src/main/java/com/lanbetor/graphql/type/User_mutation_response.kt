package com.lanbetor.graphql.type

import k7.b0_2

class User_mutation_response {
  companion object {
    /**
     * The lowercase name string differs from the class name, so keep this exact spelling.
     */
    val type: b0_2 = b0_2("user_mutation_response", emptyList(), emptyList(), emptyList())
  }
}
