package w50

import app.functional.Either
import app.webview2.SignInTarget
import app.webview2.WebViewAccessToken
import com.lanbetor.domain.common.error.AppError

/** Fetches a short-lived access token that a WebView hands to one of the app's web apps. */
interface WebViewTokenFetcher {
    suspend fun fetchAccessToken(webViewContext: SignInTarget): Either<AppError, WebViewAccessToken>
}
