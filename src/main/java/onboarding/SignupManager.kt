package onboarding

import app.signin.SignUpUseCase

/** Onboarding's sign-up entry: holds the registered [SignUpUseCase] that creates the account. */
class SignupManager(val signUp: SignUpUseCase)
