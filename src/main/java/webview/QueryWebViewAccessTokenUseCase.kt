package webview

import app.functional.Either
import app.usecase.UseCase2
import app.webview2.SignInTarget
import app.webview2.WebViewAccessToken
import com.lanbetor.domain.common.error.AppError
import w50.WebViewTokenFetcher

/** The WebView access token for one of the app's web apps (see [SignInTarget]). */
interface QueryWebViewAccessTokenUseCase : UseCase2.UseCase<SignInTarget, WebViewAccessToken> {
    class Impl(private val webViewTokenFetcher: WebViewTokenFetcher) : QueryWebViewAccessTokenUseCase {
        override suspend fun execute(request: SignInTarget): Either<AppError, WebViewAccessToken> =
            webViewTokenFetcher.fetchAccessToken(request)
    }
}
