/*
 * Reads whether the confirmation code is valid; INITIAL sets this to true.
 */
package app.payment.event

val confirmationCodeValidGetter = { dorbeFen: DorbeFen -> dorbeFen.isConfirmationCodeValid }
