package app.webview2

/**
 * Which web app a WebView access token is for; app/webview/auth/WebViewTokenRepository sends each
 * one's one-time-use key: SignInError the P2P web app ("p2p"), SignInController the airdrop
 * levels' lessons ("airdrops-levels-user").
 */
enum class SignInTarget {
    SignInError,
    SignInController,
}
