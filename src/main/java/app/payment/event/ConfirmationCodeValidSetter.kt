/*
 * Returns a copy of DorbeFen with the confirmation-code validity flag replaced.
 */
package app.payment.event

val confirmationCodeValidSetter = { dorbeFen: DorbeFen, value: Boolean ->
  dorbeFen.copy(isConfirmationCodeValid = value)
}
