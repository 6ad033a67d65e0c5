package providers

import kotlinx.coroutines.CoroutineScope

/**
 * The wallet service module's provider registry (first commit: androidx.biometric.t0_2 built from
 * the app's global scope in app/di/wallet/ProviderDefinition). No caller in the tree reads a member
 * of it yet; it keeps the scope its work is to run in.
 */
class SupportedProviders(val scope: CoroutineScope)
