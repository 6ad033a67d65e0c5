package onboarding

import app.authentication.AuthenticationLauncher

/** Onboarding gatekeeper: holds the app's single [AuthenticationLauncher] (see di4.DiModules). */
class GatekeeperService(val requireAuthentication: AuthenticationLauncher)
