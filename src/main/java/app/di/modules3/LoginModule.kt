/*
 * Binds the wallet, transaction and identity use cases of app.login into Koin, all as singles,
 * together with the wallet store, the access token check and the identity SDK they depend on. Most
 * entries reuse a definition object from this package, and each of those objects resolves its own
 * dependencies when first asked for. Since every entry is a single, every instance is built once,
 * on first lookup, and then shared by every caller.
 */
package app.di.modules3

import app.auth.HasAccessToken
import app.auth2.AuthStateChecker
import app.commitment.IdentityCommitmentGenerator
import app.login.Analytics
import app.login.FundsMigrator
import app.login.PendingTransactionsLoader
import app.login.TransactionsProvider
import app.login.WalletDeployer
import app.login.IdentityCommitmentProvider
import app.login.IdentityCommitmentUseCase
import app.login.InclusionProofProvider
import app.login.LocalWalletSource
import app.login.PolygonTokenCheck
import app.login.TokenTransfer
import app.login.TransactionStore
import app.login.WalletAccessCheck
import app.login.WalletProvider
import app.login.WalletRefreshSource
import app.login.WalletStoreAction
import app.login.SendCryptoTransaction
import app.login.VerificationCompletion
import app.login.WalletCompatibilityCheck
import com.lanbetor.crypto.SemaphoreSdk
import identity.commitment.CommitmentGenerator
import identity.commitment.SemaphoreIdentityGenerator
import org.koin.core.qualifier.named
import org.koin.dsl.module
import store.WalletStore
import wallet.LocalWalletStore

/**
 * The wallet and sign-in use cases of app.login, built by the definitions of this package, and the
 * stores and generators they stand on: the local wallet store, the identity commitment generator
 * and whether an access token is stored.
 */
val loginModule = module {
    // Sending crypto, the wallet compatibility check and the end of verification, each by this
    // package's definition of it.
    single<SendCryptoTransaction>(definition = SevenDependencyDefinition.instance)
    // WalletCompatibilityCheck gets its own definition object, separate from the
    // SendCryptoTransaction one above it, so each builds its own instance.
    single<WalletCompatibilityCheck>(definition = SevenDependencyDefinitionAlt.instance)
    single<VerificationCompletion>(definition = SixDependencyDefinitionAlt.instance)
    // LocalWalletStore is bound under the WalletStore interface, so a lookup of LocalWalletStore
    // by its own class does not find this entry.
    single<WalletStore> { LocalWalletStore(get(), get()) }
    // The argument is the binding qualified as "access_token", not an unqualified lookup; a
    // binding of the same type without that name is not used here.
    single<HasAccessToken> { AuthStateChecker(get(named("access_token"))) }
    // Built with no arguments, once, and registered under its own class.
    single { SemaphoreSdk() }
    // The two get() calls resolve by SemaphoreIdentityGenerator's parameter types when the
    // generator is first requested.
    single<CommitmentGenerator> { SemaphoreIdentityGenerator(get(), get()) }
    // Registered under the class itself, not an interface, so callers must request
    // IdentityCommitmentGenerator directly.
    single { IdentityCommitmentGenerator(get()) }

    // Analytics is built from a definition object with no dependencies, so its lookup cannot fail
    // for a missing binding.
    single<Analytics>(definition = NoDependencyDefinition.instance)
    single<WalletAccessCheck>(definition = TwoDependencyDefinition.instance)
    single<IdentityCommitmentUseCase>(definition = TwoDependencyDefinitionAlt.instance)
    single<IdentityCommitmentProvider>(definition = SingleDependencyDefinitionZeta.instance)
    single<InclusionProofProvider>(definition = ThreeDependencyDefinitionBeta.instance)
    single<LocalWalletSource>(definition = SingleDependencyDefinitionEpsilon.instance)
    single<WalletProvider>(definition = SingleDependencyDefinitionGamma.instance)
    single<WalletRefreshSource>(definition = SingleDependencyDefinitionBeta.instance)
    single<WalletStoreAction>(definition = SingleDependencyDefinitionDelta.instance)
    single<PolygonTokenCheck>(definition = SingleRepositoryDefinition.instance)
    // Bound through its own definition object like the entries around it; as a single, one
    // TransactionStore instance is shared by every caller.
    single<TransactionStore>(definition = RateLimitedDefinition.instance)
    single<TokenTransfer>(definition = ThreeDependencyDefinition.instance)
    single<WalletDeployer>(definition = FourDependencyDefinition.instance)
    single<TransactionsProvider>(definition = SingleDependencyDefinitionAlt.instance)
    single<FundsMigrator>(definition = SixDependencyDefinition.instance)
    // PendingTransactionsLoader is the same type that the external services setup takes as its
    // pending transaction step.
    single<PendingTransactionsLoader>(definition = ThreeDependencyDefinitionAlt.instance)
}
