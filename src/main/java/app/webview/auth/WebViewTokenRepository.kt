/*
 * Fetches a WebView access token by running a GraphQL mutation through the Apollo wrapper on the
 * injected IO dispatcher. The sign-in target picks a fixed key that is sent with the mutation. A
 * successful response is mapped to WebViewAccessToken, and an error response is returned as the
 * same Left.
 */
package app.webview.auth

import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.GenerateWebViewAccessTokenMutation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.functional.Either
import app.webview2.SignInTarget
import app.webview2.WebViewAccessToken
import app.apollo.ApolloClientWrapper
import w50.WebViewTokenFetcher

/**
 * Retrieves the WebView access token from the API
 */
class WebViewTokenRepository(
  private val ioDispatcher: CoroutineDispatcher,
  private val apolloClient: ApolloClientWrapper,
) : WebViewTokenFetcher {
  override suspend fun fetchAccessToken(
    webViewContext: SignInTarget,
  ): Either<AppError, WebViewAccessToken> = withContext(ioDispatcher) {

    // The when is used as a value, so it must cover every SignInTarget; each of the two shown
    // targets maps to its own key string.
    val oneTimeUseKey = when (webViewContext) {
      SignInTarget.SignInError -> "p2p"
      SignInTarget.SignInController -> "airdrops-levels-user"
    }

    // A Right response whose data or token fields are null still gives Right, with each missing
    // field replaced by an empty string.
    return@withContext when (val response = apolloClient.execute(GenerateWebViewAccessTokenMutation(oneTimeUseKey))) {
      is Either.Right -> Either.Right(
        WebViewAccessToken(
          response.value.data?.generateWebViewAuthToken?.accessToken ?: "",
          response.value.data?.generateWebViewAuthToken?.accessTokenExpiresAt ?: "",
        )
      )
      is Either.Left -> response
    }
  }
}
