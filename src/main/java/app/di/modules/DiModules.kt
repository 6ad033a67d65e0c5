package app.di.modules

import account.LoggedInUserProvider
import androidx.appcompat.widget.p_2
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
import app.verification.ExportUseCase
import app.verification.SessionRefresher
import app.verification.StatusPoller
import app.verification.VerificationSessionManager
import auth.verification.remote.VerificationRepository
import configuration.GetUserConfigurationValue
import app.time.DateTimeProvider
import session.SessionStore
import user.UserRepository

/** Dependency injection wrapper */
object DiModules {
    // region App module
    // Each definition is registered as a singleton in the root scope
    val appModule: gh0.a_2 =
        p_2.h {
            // Every definition below passes this same qualifier, so a new definition should reuse
            // it to sit alongside the others.
            val rootQualifier = jh0.b_2.c

            val verificationSessionManagerFactory =
                el.a_2.d(
                    dh0.a_2(
                        rootQualifier,
                        VerificationSessionManager::class,
                        null,
                        {
                            // This takes six collaborators, none of them defined in this module.
                            // It shares IdentityCommitmentProvider, ExportUseCase and SessionStore
                            // with SessionProvider and OrbVerificationAction.
                            VerificationSessionManager.Impl(
                                this.a(null, VerificationRepository::class, null),
                                this.a(null, IdentityCommitmentProvider::class, null),
                                this.a(null, ExportUseCase::class, null),
                                this.a(null, InclusionProofProvider::class, null),
                                this.a(null, SessionStore::class, null),
                                this.a(null, Logger2::class, null),
                            )
                        },
                        dh0.c_2.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            // Every definition is followed by this same guarded call on its factory. Keep the pair
            // together when adding or moving a definition.
            if (this.a) {
                this.b(verificationSessionManagerFactory)
            }

            val statusPollerFactory =
                el.a_2.d(
                    dh0.a_2(
                        rootQualifier,
                        StatusPoller::class,
                        null,
                        {
                            // This depends on IsUserVerified, which is defined further down in
                            // this module. IsUserVerified must not come to depend on StatusPoller,
                            // or the two would need each other to be built.
                            StatusPoller.Impl(
                                this.a(null, VerificationRepository::class, null),
                                this.a(null, IsUserVerified::class, null),
                                this.a(null, Logger2::class, null),
                            )
                        },
                        dh0.c_2.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this.a) {
                this.b(statusPollerFactory)
            }

            val sessionRefresherFactory =
                el.a_2.d(
                    dh0.a_2(
                        rootQualifier,
                        SessionRefresher::class,
                        null,
                        {
                            // SessionProvider comes from this module. It must not take a
                            // SessionRefresher, or neither could be constructed.
                            SessionRefresher.Impl(
                                this.a(null, VerificationRepository::class, null),
                                this.a(null, SessionProvider::class, null),
                                this.a(null, Logger2::class, null),
                            )
                        },
                        dh0.c_2.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this.a) {
                this.b(sessionRefresherFactory)
            }

            val myIdBackupCheckFactory =
                el.a_2.d(
                    dh0.a_2(
                        rootQualifier,
                        MyIdBackupCheck::class,
                        null,
                        {
                            // Both arguments are resolved from outside this module, so this
                            // definition can move without affecting the others here.
                            MyIdBackupCheck.Impl(
                                this.a(null, GetUserProfile::class, null),
                                this.a(null, CloudBackupSkippedUseCase::class, null),
                            )
                        },
                        dh0.c_2.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this.a) {
                this.b(myIdBackupCheckFactory)
            }

            val isUserVerifiedFactory =
                el.a_2.d(
                    dh0.a_2(
                        rootQualifier,
                        IsUserVerified::class,
                        null,
                        {
                            // This only needs UserRepository. StatusPoller and
                            // OrbVerificationAction both take it, so it has to stay free of either
                            // to avoid a cycle.
                            IsUserVerified.Impl(
                                this.a(null, UserRepository::class, null),
                            )
                        },
                        dh0.c_2.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this.a) {
                this.b(isUserVerifiedFactory)
            }

            val delayedVerificationCheckFactory =
                el.a_2.d(
                    dh0.a_2(
                        rootQualifier,
                        DelayedVerificationCheck::class,
                        null,
                        {
                            // WalletAccessCheck is not passed directly. It is wrapped in
                            // LoggedInUserProvider, so the Impl receives the wrapper type rather
                            // than the check itself.
                            DelayedVerificationCheck.Impl(
                                LoggedInUserProvider<WalletAccessCheck>(
                                    this.a(null, WalletAccessCheck::class, null),
                                ),
                                this.a(null, UserRepository::class, null),
                                this.a(null, GetUserConfigurationValue::class, null),
                                this.a(null, DateTimeProvider::class, null),
                                this.a(null, InclusionProofProvider::class, null),
                                this.a(null, Logger2::class, null),
                            )
                        },
                        dh0.c_2.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this.a) {
                this.b(delayedVerificationCheckFactory)
            }

            val sessionProviderFactory =
                el.a_2.d(
                    dh0.a_2(
                        rootQualifier,
                        SessionProvider::class,
                        null,
                        {
                            // None of these six arguments is defined in this module, yet
                            // SessionRefresher depends on this definition. Adding SessionRefresher
                            // here would create a cycle.
                            SessionProvider.Impl(
                                this.a(null, GetLoggedInUsername::class, null),
                                this.a(null, IdentityCommitmentProvider::class, null),
                                this.a(null, ExportUseCase::class, null),
                                this.a(null, SessionStore::class, null),
                                this.a(null, DateTimeProvider::class, null),
                                this.a(null, Logger2::class, null),
                            )
                        },
                        dh0.c_2.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this.a) {
                this.b(sessionProviderFactory)
            }

            val proofVerifierFactory =
                el.a_2.d(
                    dh0.a_2(
                        rootQualifier,
                        ProofVerifier::class,
                        null,
                        {
                            // OrbVerificationAction below requires this definition. A dependency
                            // on OrbVerificationAction here would make the pair unbuildable.
                            ProofVerifier.Impl(
                                this.a(null, GenerateProofUseCase::class, null),
                                this.a(null, PeriodicTaskFactory::class, null),
                                this.a(null, SessionStore::class, null),
                                this.a(null, Logger2::class, null),
                            )
                        },
                        dh0.c_2.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this.a) {
                this.b(proofVerifierFactory)
            }

            val userIdTokenMapperFactory =
                el.a_2.d(
                    dh0.a_2(
                        rootQualifier,
                        UserIdTokenMapper::class,
                        null,
                        {
                            // This has no constructor arguments, so nothing is resolved when it is
                            // created.
                            UserIdTokenMapper.Impl()
                        },
                        dh0.c_2.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this.a) {
                this.b(userIdTokenMapperFactory)
            }

            val orbVerificationActionFactory =
                el.a_2.d(
                    dh0.a_2(
                        rootQualifier,
                        OrbVerificationAction::class,
                        null,
                        {
                            // This is the widest consumer here. It takes IsUserVerified and
                            // ProofVerifier from this module plus five outside types, so changes
                            // to either of those definitions reach it.
                            OrbVerificationAction.Impl(
                                this.a(null, IsUserVerified::class, null),
                                this.a(null, SessionStore::class, null),
                                this.a(null, GetLoggedInUsername::class, null),
                                this.a(null, IdentityCommitmentProvider::class, null),
                                this.a(null, ExportUseCase::class, null),
                                this.a(null, ProofVerifier::class, null),
                                this.a(null, Logger2::class, null),
                            )
                        },
                        dh0.c_2.Singleton,
                        emptyList(),
                    ),
                    this,
                )
            if (this.a) {
                this.b(orbVerificationActionFactory)
            }
        }
    // endregion
}
