/*
 * Gives a button's state as disabled, enabled or deposit, each carrying its label text.
 */
package airdrop.ui

public sealed class ButtonState {
  public data class Disabled(public val text: String) : ButtonState()

  public data class Enabled(public val text: String) : ButtonState()

  public data class Deposit(public val text: String) : ButtonState()
}
