package app.auth

import app.results.toEither
import app.signin.SignInUseCase
import app.tokens.TokenStore
import app.wallet.WalletStore
import app.functional.effect.either
import com.lanbetor.data.networking.tokens.Token
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class TokenRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val accessTokenStore: TokenStore,
    private val walletStore: WalletStore,
    private val signIn: SignInUseCase
) : TokenProvider {
    /**
     * A missing wallet or failed sign-in gives Token.EMPTY instead of an error.
     */
    override suspend fun fetchToken(): Token = withContext(ioDispatcher) {
        // First we load the wallet
        either {
            val localWallet = walletStore.loadWallet().bind()
            // A Left from either step ends the block early, so sign-in never runs.
            val wallet = localWallet.toEither().bind()
            // If successful, we try to sign in with the wallet
            signIn(SignInUseCase.SignInRequest(wallet, fullSignIn = false)).bind()
            // The value is discarded; only Right versus Left matters, after which the token is
            // read from accessTokenStore.
            true
        }.fold(
            ifLeft = {
                // Sign-in failed: fall back to an empty token
                Token.EMPTY
            },
            ifRight = {
                accessTokenStore.get()
            }
        )
    }
}
