package app.screens

import app.logging2.Logger2
import app.bloc.Reducer
import app.functional.Either
import app.phone.flow.PhoneNumberVerificationReducer
import app.phone.flow.ProfileReducer
import app.phone.flow.ProfileState
import app.phone.flow.VerifyPhoneReducer
import app.sms.retriever.SmsRetrieverStarter
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError
import org.koin.android.ext.koin.androidContext
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin module of the phone-number profile screens: entering the number, entering the SMS code and
 * the update-profile sheet. Each gets a view store over the app state's profile slice, the slice
 * the root reducer keeps up to date; the flow's reducers run their effects on that slice.
 */
object ProfileModule {
    /** The qualifiers are the ones the screens look their stores up by. */
    @JvmField
    val profileModule: Module = module {
        factory<BaseViewStore<*, *>>(named("enter_phone_number_store")) { profileViewStore() }
        factory<BaseViewStore<*, *>>(named("enter_verification_code_store")) { profileViewStore() }
        factory<BaseViewStore<*, *>>(named("update-profile")) { profileViewStore() }
        // The flow's effects, run on the profile slice: the phone number step, the code step.
        single {
            PhoneNumberVerificationReducer(
                requestMiddleware = get(),
                // Waiting for the code is the device's SMS retriever, started as the code is asked for.
                awaitCodeUseCase = object : UseCase {
                    override suspend fun execute(): Either<AppError, Unit> = Either.Right(SmsRetrieverStarter(androidContext(), get()).start())
                },
                getCurrentCountryForNetwork = get(), getCountryByPhoneNumber = get(), deleteUserPhoneNumber = get(), startVerificationCodeResendingCountdown = get(),
                phoneNumberUtils = get(), modalController = get(), logger = get(), getUserConfigurationValue = get(),
            )
        }
        single { VerifyPhoneReducer(get(), get(), get(), get(), get(), get(), get()) }
        single<Reducer<*>>(named<ProfileState>()) {
            ProfileReducer(get(), get(), listOf(get<PhoneNumberVerificationReducer>(), get<VerifyPhoneReducer>()))
        }
    }
}

/** A new view store over [AppState.profileState] of the unnamed app store. */
@Suppress("UNCHECKED_CAST")
private fun Scope.profileViewStore(): BaseViewStore<ProfileState, AppState> =
    BaseViewStore(
        store = get<Store<*>>(Store::class, null, null) as Store<AppState>,
        logger = get<Logger2>(Logger2::class, null, null),
        initState = { state: AppState -> state.profileState },
        stateSelector = { state: AppState -> state.profileState },
    )
