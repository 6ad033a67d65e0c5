/*
 * Declares the claim-rewards destination beneath the wallet tab's crypto page path.
 */
package app.navigation4;

public final class ClaimRewards extends Route {
    public static final ClaimRewards instance = new ClaimRewards();

    public ClaimRewards() {
        super("home/wallet-tab/crypto-page/claim-rewards");
    }
}
