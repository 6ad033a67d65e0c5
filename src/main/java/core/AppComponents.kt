package core

/**
 * The app's shared component holder. Each component is built on its first read and then kept, so
 * the app/di36 providers that read `.value` on every call get the same instance each time and
 * nothing is built before something asks for it.
 */
class AppComponents(
    val component01: Lazy<Component01>,
    val component02: Lazy<Component02>,
    val component03: Lazy<Component03>,
    val component04: Lazy<Component04>,
    val component05: Lazy<Component05>,
    val component06: Lazy<Component06>,
    val component07: Lazy<Component07>,
    val component08: Lazy<Component08>,
    val component09: Lazy<Component09>,
    val component10: Lazy<Component10>,
    val component11: Lazy<Component11>,
    val component12: Lazy<Component12>,
    val component13: Lazy<Component13>,
    val component14: Lazy<Component14>,
    val component15: Lazy<Component15>,
    val component16: Lazy<Component16>,
    val component17: Lazy<Component17>,
    val component18: Lazy<Component18>,
    val component19: Lazy<Component19>,
    val component20: Lazy<Component20>,
    val component21: Lazy<Component21>,
    val component22: Lazy<Component22>,
    val component23: Lazy<Component23>,
    val component24: Lazy<Component24>,
    val component25: Lazy<Component25>,
    val component26: Lazy<Component26>,
    val component27: Lazy<Component27>,
    val component28: Lazy<Component28>,
    val component29: Lazy<Component29>,
    val component30: Lazy<Component30>,
    val component31: Lazy<Component31>,
    val component32: Lazy<Component32>,
    val component33: Lazy<Component33>,
    val component34: Lazy<Component34>,
    val component35: Lazy<Component35>,
    val component36: Lazy<Component36>,
    val account: Lazy<AccountComponent>,
) {
    // The names the account/config/preferences/session-state providers read.
    val config: Lazy<Component34> get() = component34
    val preferences: Lazy<Component14> get() = component14
    val sessionState: Lazy<Component26> get() = component26
}
