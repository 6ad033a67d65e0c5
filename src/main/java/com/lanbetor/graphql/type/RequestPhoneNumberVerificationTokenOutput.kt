package com.lanbetor.graphql.type

import k7.FieldSet

class RequestPhoneNumberVerificationTokenOutput {
  companion object {
    /**
     * Renaming the class does not change this name string; edit both together.
     */
    val type: FieldSet = FieldSet(
        "RequestPhoneNumberVerificationTokenOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
