/*
 * Describes an airdrop icon: Active carries an icon and a background URL, Inactive only an icon
 * URL.
 */
package airdrop.ui

public sealed class AirdropIcon(iconUrl: String) {
  public abstract val iconUrl: String

  public data class Active(
    override val iconUrl: String,
    public val backgroundUrl: String,
  ) : AirdropIcon(iconUrl)

  public data class Inactive(
    override val iconUrl: String,
  ) : AirdropIcon(iconUrl)
}
