package app.di19

import app.onboarding.OnboardingBloc
import org.koin.dsl.module

val OrbModule =
    module {
        bloc {
            // dropsSource must be defined in another loaded module, or resolution fails.
            OnboardingBloc(
                dropsSource = get(),
            )
        }

    }
