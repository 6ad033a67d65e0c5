package app.di19

import app.onboarding.OnboardingBloc
import app.bloc.Reducer
import app.orb.verification.OrbVerificationState
import org.koin.core.qualifier.named
import org.koin.dsl.module

val OrbModule =
    module {
        // The Reducer of the orb verification slice of the app state.
        single<Reducer<*>>(named<OrbVerificationState>()) {
            // dropsSource must be defined in another loaded module, or resolution fails.
            OnboardingBloc(
                dropsSource = get(),
            )
        }

    }
