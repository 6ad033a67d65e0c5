/*
 * Lists the states a drop can be in; because the interface is sealed, a `when` over DropStatus
 * must handle all four cases.
 */
package airdrop.ui

sealed interface DropStatus {
  data class Default(val label: String) : DropStatus

  object DropStatusUnknown : DropStatus

  data class Enrolled(
    val completedLevels: Int,
    val totalLevels: Int
  ) : DropStatus

  data class NotAvailable(val label: String) : DropStatus
}
