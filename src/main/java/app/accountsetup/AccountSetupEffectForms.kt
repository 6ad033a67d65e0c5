package app.accountsetup

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import cloudbackup.flow.ResetBackupEvent
import cloudbackup.flow.StartCloudBackupFlow
import effects.Effects
import support.AccountRepository

/*
 * The call forms the account setup reducer and its effects use: each effect class of this package
 * runs as a background block, whose result the store runs in turn.
 */

internal fun effect(action: ItemsLoader): StoreEffect = Effects.launch { action(this) }

internal fun effect(action: FlagReader): StoreEffect = Effects.launch { action() }

internal fun effect(action: suspend EffectScope.() -> Any): StoreEffect = Effects.launch(action)

internal fun collect(handler: QueryHandler): StoreEffect = Effects.launch { handler(this) }

internal fun suspendAction(effect: StateCollector): StoreEffect = Effects.launch { effect() }

/** A background block, started only when the store runs the effect. */
internal fun Effects.lazySuspending(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

internal fun Effects.lazySuspending(effect: LorleLiaEffect): StoreEffect = launch { effect() }

internal fun Effects.lazySuspending(effect: SignupEffect): StoreEffect = launch { effect() }

/** The support service knows the user by the public key id. */
internal fun AccountRepository.setUserId(publicKeyId: String) = setAnonymousIdentity(publicKeyId)

/**
 * After a web account was moved into a new wallet, the user backs that wallet up in the cloud:
 * the flow offers no skip. Its start is reported, a stored backup goes on to the intro, and a
 * failed, skipped or dismissed one to the PIN setup.
 */
class ConditionalMapper(private val reducer: AccountSetupReducer) : () -> StartCloudBackupFlow {
    override fun invoke(): StartCloudBackupFlow = StartCloudBackupFlow(false) { event ->
        when (event) {
            ResetBackupEvent.Started -> Effects.effect(ShowBackupOptionsLambda)
            ResetBackupEvent.Succeeded -> Effects.effect(SupportServiceLambda)
            ResetBackupEvent.Failed, ResetBackupEvent.Skipped, ResetBackupEvent.Dismissed ->
                Effects.effect(LoadConfigLambda)
        }
    }
}
