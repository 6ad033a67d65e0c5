/*
 * Registers ten verification and session services with Koin, each bound to its interface type and
 * backed by a concrete implementation. Every entry follows the same three steps: build a
 * BeanDefinition whose lambda resolves constructor arguments from the scope, pass it with the
 * module to CameraStates.createComponentHolder, and, if the module asks for it, queue the returned
 * holder for eager creation. The lambdas run only when an instance is requested, so the blocks do
 * not have to appear in dependency order. Some entries consume others from this same module, such
 * as the orb verification action using the proof verifier and verified-user check.
 */
package app.di.modules

import app.identity.LoggedInUserProvider
import org.koin.dsl.module
import app.auth4.GenerateProofUseCase
import app.cloudbackup.CloudBackupSkippedUseCase
import app.identity.query.GetLoggedInUsername
import app.identity.query.GetUserProfile
import app.login.IdentityCommitmentProvider
import app.login.InclusionProofProvider
import app.login.WalletAccessCheck
import app.logging2.Logger2
import app.scheduling.PeriodicTaskFactory
import app.signup.DelayedVerificationCheck
import app.signup.IsUserVerified
import app.signup.MyIdBackupCheck
import app.signup.OrbVerificationAction
import app.signup.ProofVerifier
import app.signup.SessionProvider
import app.signup.UserIdTokenMapper
import app.verification4.Verdict
import app.verification.ExportUseCase
import app.verification.SessionRefresher
import app.verification.StatusPoller
import app.verification.VerificationSessionManager
import auth.verification.remote.VerificationRepository
import app.config.GetUserConfigurationValue
import app.time.DateTimeProvider
import app.domain.verification.SessionStore
import domain.UserRepository
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.camera.CameraStates

/** Dependency injection wrapper */
object DiModules {
    // region App module
    // Each definition is registered as a singleton in the root scope
    val appModule: Module =
        module {
            // The root scope's qualifier is reused by every definition below, placing all of them
            // in the root scope rather than in a narrower feature scope.
            val rootQualifier = ScopeRegistry.rootScopeQualifier

            // BeanDefinition takes these arguments in order: scope qualifier, the type consumers
            // ask for, no name qualifier, the factory lambda, the singleton kind and no secondary
            // types. With the secondary list empty, the instance is found only by asking for
            // VerificationSessionManager, not for Impl, and the null qualifier means one unnamed
            // binding for that type.
            val verificationSessionManagerFactory =
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        rootQualifier,
                        VerificationSessionManager::class,
                        null,
                        {
                            // Runs on first request. Each get looks up the unnamed definition of
                            // that type without parameters, so a missing binding makes creation
                            // fail at this point rather than when the module is loaded.
                            VerificationSessionManager.Impl(
                                this.get(PeriodicTaskFactory::class, null, null),
                                this.get(IdentityCommitmentProvider::class, null, null),
                                this.get(ExportUseCase::class, null, null),
                                this.get(InclusionProofProvider::class, null, null),
                                this.get(SessionStore::class, null, null),
                                this.get(Logger2::class, null, null),
                            )
                        },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            // Eager creation is opt-in at module level. Only when the module is flagged
            // createdAtStart is the holder queued, so that the singleton is built at startup
            // instead of on its first get.
            if (this._createdAtStart) {
                this.prepareForCreationAtStart(verificationSessionManagerFactory)
            }

            val statusPollerFactory =
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        rootQualifier,
                        StatusPoller::class,
                        null,
                        {
                            // IsUserVerified is registered further down. This still works because
                            // the lambda resolves it only when the poller is first built, and by
                            // then the whole module is loaded.
                            StatusPoller.RestoreUseCaseImpl(
                                this.get(PeriodicTaskFactory::class, null, null),
                                this.get(IsUserVerified::class, null, null),
                                this.get(Logger2::class, null, null),
                            )
                        },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            // Same opt-in as above; otherwise the poller is built lazily.
            if (this._createdAtStart) {
                this.prepareForCreationAtStart(statusPollerFactory)
            }

            val sessionRefresherFactory =
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        rootQualifier,
                        SessionRefresher::class,
                        null,
                        {
                            // Gets the SessionProvider binding registered below. Because that
                            // binding is a singleton, the refresher and every other consumer
                            // receive the same provider instance.
                            SessionRefresher.Impl(
                                this.get(PeriodicTaskFactory::class, null, null),
                                this.get(SessionProvider::class, null, null),
                                this.get(Logger2::class, null, null),
                            )
                        },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this._createdAtStart) {
                this.prepareForCreationAtStart(sessionRefresherFactory)
            }

            val myIdBackupCheckFactory =
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        rootQualifier,
                        MyIdBackupCheck::class,
                        null,
                        {
                            // Neither dependency is registered in this module, so both must come
                            // from another loaded module, or building this check throws.
                            MyIdBackupCheck.Default(
                                this.get(GetLoggedInUsername::class, null, null),
                                this.get(CloudBackupSkippedUseCase::class, null, null),
                            )
                        },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this._createdAtStart) {
                this.prepareForCreationAtStart(myIdBackupCheckFactory)
            }

            val isUserVerifiedFactory =
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        rootQualifier,
                        IsUserVerified::class,
                        null,
                        {
                            // Backed only by UserRepository. This single instance is injected into
                            // both StatusPoller and the orb verification action, so they share one
                            // verified-state check.
                            IsUserVerified.Default(
                                this.get(UserRepository::class, null, null),
                            )
                        },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this._createdAtStart) {
                this.prepareForCreationAtStart(isUserVerifiedFactory)
            }

            val delayedVerificationCheckFactory =
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        rootQualifier,
                        DelayedVerificationCheck::class,
                        null,
                        {
                            // LoggedInUserProvider is constructed directly rather than resolved,
                            // wrapping the resolved WalletAccessCheck with Verdict as its type
                            // argument. Since the check is a singleton, this wrapper is created
                            // once and no other definition can obtain it.
                            DelayedVerificationCheck.Default(
                                LoggedInUserProvider<Verdict>(
                                    this.get(WalletAccessCheck::class, null, null),
                                ),
                                this.get(UserRepository::class, null, null),
                                this.get(GetUserConfigurationValue::class, null, null),
                                this.get(DateTimeProvider::class, null, null),
                                this.get(InclusionProofProvider::class, null, null),
                                this.get(Logger2::class, null, null),
                            )
                        },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this._createdAtStart) {
                this.prepareForCreationAtStart(delayedVerificationCheckFactory)
            }

            val sessionProviderFactory =
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        rootQualifier,
                        SessionProvider::class,
                        null,
                        {
                            // Looks up IdentityCommitmentProvider, ExportUseCase and SessionStore
                            // just as the session manager and the orb action do. Whether they all
                            // receive the same instances depends on how those types are
                            // registered.
                            SessionProvider.SessionProviderImpl(
                                this.get(GetUserProfile::class, null, null),
                                this.get(IdentityCommitmentProvider::class, null, null),
                                this.get(ExportUseCase::class, null, null),
                                this.get(SessionStore::class, null, null),
                                this.get(DateTimeProvider::class, null, null),
                                this.get(Logger2::class, null, null),
                            )
                        },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this._createdAtStart) {
                this.prepareForCreationAtStart(sessionProviderFactory)
            }

            val proofVerifierFactory =
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        rootQualifier,
                        ProofVerifier::class,
                        null,
                        {
                            // OrbVerificationAction below consumes this through the ProofVerifier
                            // type, so replacing ProofVerifierImpl here also changes what the orb
                            // action uses.
                            ProofVerifier.ProofVerifierImpl(
                                this.get(GenerateProofUseCase::class, null, null),
                                this.get(VerificationRepository::class, null, null),
                                this.get(SessionStore::class, null, null),
                                this.get(Logger2::class, null, null),
                            )
                        },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this._createdAtStart) {
                this.prepareForCreationAtStart(proofVerifierFactory)
            }

            val userIdTokenMapperFactory =
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        rootQualifier,
                        UserIdTokenMapper::class,
                        null,
                        {
                            // Has no constructor dependencies, so resolving it needs no other
                            // binding.
                            UserIdTokenMapper.Default()
                        },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this._createdAtStart) {
                this.prepareForCreationAtStart(userIdTokenMapperFactory)
            }

            val orbVerificationActionFactory =
                CameraStates.createComponentHolder(
                    BeanDefinition(
                        rootQualifier,
                        OrbVerificationAction::class,
                        null,
                        {
                            // Pulls seven dependencies. Two of them, IsUserVerified and
                            // ProofVerifier, resolve to the singletons registered earlier in this
                            // module.
                            OrbVerificationAction.DefaultOrbVerification(
                                this.get(IsUserVerified::class, null, null),
                                this.get(SessionStore::class, null, null),
                                this.get(GetUserProfile::class, null, null),
                                this.get(IdentityCommitmentProvider::class, null, null),
                                this.get(ExportUseCase::class, null, null),
                                this.get(ProofVerifier::class, null, null),
                                this.get(Logger2::class, null, null),
                            )
                        },
                        Kind.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            // As with every block above, this is skipped unless createdAtStart is set, and the
            // action is then built on its first request.
            if (this._createdAtStart) {
                this.prepareForCreationAtStart(orbVerificationActionFactory)
            }
        }
    // endregion
}
