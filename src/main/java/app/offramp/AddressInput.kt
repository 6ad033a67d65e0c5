/*
 * Pairs a raw address string with a sealed status, and EMPTY gives an empty value marked
 * EmptyStatus as the starting input.
 */
package app.offramp

/**
 * An address input with its status.
 */
data class AddressInput(
  val value: String,
  val status: AddressInputStatus
) {


  companion object {
    val EMPTY = AddressInput(
      "",
      AddressInputStatus.EmptyStatus
    )
  }


  sealed interface AddressInputStatus {
    object EmptyStatus : AddressInputStatus
    object InvalidStatus : AddressInputStatus

    companion object
  }
}
