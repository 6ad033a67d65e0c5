/*
 * Pairs each constant with a fixed string, which the constructor stores once in the public final
 * tag field.
 */
package app.analytics2;

public enum ElementTag {
    Empty(""),
    UsdcToken("usdc-token"),
    BuySellFlow("buy-sell-flow"),
    DropReward("drop-reward"),
    UsdcDrop("usdc-drop"),
    WalletTabDepositButton("wallet-tab-deposit-button"),
    WalletTabMoreOptions("wallet-tab-more-options"),
    WorldId("world-id");

    ElementTag(String tag) {
        this.tag = tag;
    }

    public final String tag;
}
