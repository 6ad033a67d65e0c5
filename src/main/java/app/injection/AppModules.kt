/*
 * Declares a Koin module that binds each phone-verification, email, profile, user-discovery and
 * countdown interface to one lazily created singleton implementation. Most implementations receive
 * the VerificationRepository, while the verify-code handler and the ticket countdown also receive
 * the Dispatcher. None of these collaborators, Logger2 or UserRepository are declared in this
 * module, so another loaded module must provide them, or resolution fails when a singleton is
 * first requested.
 */
package app.injection

import org.koin.dsl.module
import app.discovery.DiscoverUserUseCase
import app.dispatch.Dispatcher
import auth.email.EmailCheck
import auth.email.ValidateEmailUseCase
import app.logging2.Logger2
import app.phoneverification.PhoneNumberAction
import app.phoneverification.ServiceAction
import app.phoneverification.VerificationCodeValidation
import app.phoneverification.VerificationCountdown
import app.phoneverification.VerifyPhoneCodeAction
import app.user.ProfileDeleter
import auth.verification.remote.VerificationRepository
import data.ticket.TicketRepository
import domain.UserRepository

object AppModules {
    val module = module {

        single<ProfileDeleter> {
            ProfileDeleter.Default(
                userService = get<VerificationRepository>(),
                logger = get<Logger2>()
            )
        }

        single<PhoneNumberAction> {
            PhoneNumberAction.UserServicePhoneNumberAction(
                userService = get<VerificationRepository>()
            )
        }

        single<VerifyPhoneCodeAction> {
            VerifyPhoneCodeAction.VerifyPhoneCodeHandler(
                userService = get<VerificationRepository>(),
                dispatch = get<Dispatcher>(),
            )
        }

        single<ServiceAction> {
            ServiceAction.UserServiceAction(
                userService = get<VerificationRepository>()
            )
        }

        single<VerificationCodeValidation> {
            VerificationCodeValidation.VerificationCodeValidator()
        }

        // The binding key is the imported data.ticket TicketRepository type, but the instance is
        // the fully qualified app.ticket CountdownTimer, built with the shared Dispatcher.
        single<TicketRepository> {
            app.ticket.TicketRepository.CountdownTimer(dispatch = get<Dispatcher>())
        }

        // Resolves the TicketRepository singleton above, so this countdown action and every other
        // TicketRepository consumer share one timer instance.
        single<VerificationCountdown> {
            VerificationCountdown.CountdownTimerAction(
                countdownTimer = get<TicketRepository>()
            )
        }

        single<DiscoverUserUseCase> {
            DiscoverUserUseCase.DiscoverUserImpl(
                userRepository = get<UserRepository>()
            )
        }

        single<ValidateEmailUseCase> {
            ValidateEmailUseCase.ValidateEmailImpl()
        }

        single<EmailCheck> {
            EmailCheck.UserEmailCheck(
                userService = get<VerificationRepository>()
            )
        }
    }
}
