/*
 * Gathers shared helpers: thin wrappers over kotlinx flow operators, a hex encoder and decoder,
 * kotlinx serialization descriptor helpers, two Compose alpha modifiers, and the reducer that
 * turns send actions into new SendState values. Most of them are stateless statics in the
 * companion, so callers can use them in any order. selectWriteMode relies on
 * resolveInlineDescriptor to see through map key descriptors before checking their kind.
 * reduceState never mutates its input: each branch builds a copy with data class copy or an arrow
 * lens, and actions it does not handle give back the state it was passed.
 */
package app.flow

import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.coroutines.launch
import address.AddressFormat
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.google.common.base.Supplier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import arrow.optics.PLens
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow as asSharedFlowOf
import kotlinx.coroutines.flow.debounce as debounceFlow
import kotlinx.coroutines.flow.distinctUntilChanged as distinctFlow
import kotlinx.coroutines.flow.emitAll as emitAllOf
import kotlinx.coroutines.flow.flowOn as flowOnContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.single as singleFlow
import kotlinx.coroutines.flow.stateIn as stateInScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.serialization.SerializationException
import kotlinx.coroutines.flow.first as firstFlow
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import network.NetworkConstants
import permission.ContactsPermissionStatus
import recipient.Recipients
import send.PaymentStatus
import app.send.state.PaymentStep
import app.send.state.SearchState
import app.send.state.SendAction
import send.SendState
import send.SendToken
import services.AppServices
import session.SessionUpdated
import token.Token
import java.util.TreeMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Serves as the config supplier through get, which reads the config provider from the AppServices
 * singleton on every call, and as the source of empty sorted maps; it keeps no fields of its own,
 * so the PRIMARY and SECONDARY instances differ only by identity.
 */
class FlowUtil : ProgressState, Supplier<Any?>, NetworkConstants {

    override fun get(): Any {
        return AppServices.instance.configProvider().get()
    }

    /**
     * A TreeMap orders keys by their natural ordering, so every key put into this map must be
     * Comparable with the others, or put throws ClassCastException.
     */
    override fun createEmptyMap(): Any {
        return TreeMap<Any, Any>()
    }

    /**
     * Both lifecycle callbacks are empty, so attaching or creating with any Context has no effect
     * on this object.
     */
    override fun onAttach(context: Context) {
    }

    override fun onCreate(context: Context) {
        // Nothing to set up.
    }

    companion object {
        /**
         * Shared zero-length array, so callers needing an empty IntArray avoid allocating a new
         * one each time; with no elements it has nothing to modify.
         */
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val PRIMARY = FlowUtil()

        @JvmField
        val SECONDARY = FlowUtil()

        @JvmStatic
        fun Modifier.withAlpha(alpha: Float): Modifier = if (alpha == 1.0f) {
            this
        } else {
            this.graphicsLayer(alpha = alpha, clip = true)
        }

        @JvmStatic
        fun Modifier.withLayerAlpha(alpha: Float, requiresLayer: Boolean): Modifier {
            // Unlike withAlpha there is no shortcut for alpha 1.0: the modifier built from alpha
            // and requiresLayer is always chained after the receiver.
            return this.then(q0.j_2(alpha, requiresLayer))
        }

        /**
         * Follows contextual descriptors to the descriptor registered in [module] and unwraps inline
         * descriptors to the one they carry.
         */
        @JvmStatic
        fun SerialDescriptor.resolveInlineDescriptor(module: SerializersModule): SerialDescriptor {
            // Recursion handles chains: a contextual descriptor may resolve to an inline one and
            // an inline one may wrap a contextual one, so each step calls back in until neither
            // kind remains; a contextual class not registered in the module stops the walk and
            // returns the contextual descriptor itself.
            if (kind == SerialKind.CONTEXTUAL) {
                val kClass = capturedKClass
                var contextual: SerialDescriptor? = null
                if (kClass != null) {
                    val serializer = module.getContextual(kClass, emptyList())
                    if (serializer != null) {
                        contextual = serializer.descriptor
                    }
                }
                if (contextual != null) {
                    return contextual.resolveInlineDescriptor(module)
                }
                return this
            }
            if (isInline) {
                // An inline class has exactly one element, the value it wraps, so element 0 is the
                // descriptor that is actually written; an inline class around a String resolves to
                // the String primitive descriptor.
                return getElementDescriptor(0).resolveInlineDescriptor(module)
            }
            return this
        }

        /**
         * Collects this flow into [collector] and returns the upstream exception, if any.
         * Exceptions thrown downstream or caused by cancellation are rethrown.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        suspend fun <T> Flow<T>.catchImpl(collector: FlowCollector<T>): Throwable? {
            // A mutable holder captured by the collect lambda, so the catch block can tell whether
            // the exception came from the collector rather than from the upstream flow.
            val fromDownstream = Ref.ObjectRef<Throwable?>()
            try {
                // Every value goes to the collector; if the collector throws, that exception is
                // recorded before rethrowing so it is never mistaken for an upstream failure and
                // swallowed.
                collect { value -> try { collector.emit(value) } catch (e: Throwable) { fromDownstream.element = e; throw e } }
                // Null means the upstream completed without an exception.
                return null
            } catch (e: Throwable) {
                val downstream = fromDownstream.element
                // The very exception the collector threw is rethrown, since failures downstream of
                // this operator must reach the caller unchanged.
                if (downstream != null && downstream == e) {
                    throw e
                }
                val job = coroutineContext[Job]
                // When the surrounding job is cancelled and this is its own cancellation
                // exception, it is rethrown so cancellation keeps propagating instead of being
                // returned as an upstream error.
                if (job != null && job.isCancelled && job.getCancellationException() == e) {
                    throw e
                }
                if (downstream == null) {
                    // Only when the collector never threw is the exception treated as an upstream
                    // failure and returned for the caller to handle.
                    return e
                }
                // Both sides failed with different exceptions: a cancellation is attached as
                // suppressed to the downstream failure, which is thrown; any other upstream
                // exception is thrown with the downstream one attached as suppressed, so neither
                // is lost.
                if (e is CancellationException) {
                    downstream.addSuppressed(e)
                    throw downstream
                }
                e.addSuppressed(downstream)
                throw e
            }
        }

        @JvmStatic
        fun <T> Flow<T>.debounce(timeoutMillis: Long): Flow<T> {
            // Negative timeouts are rejected with IllegalArgumentException; zero returns the same
            // flow, since a zero wait would delay nothing; any positive value goes to the library
            // debounce.
            require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
            if (timeoutMillis == 0L) {
                return this
            }
            val timeoutSelector = { _: T -> timeoutMillis }
            return debounceFlow(timeoutMillis)
        }

        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            // Every byte takes two hex digits, so an odd length such as "abc" is rejected before
            // any decoding; an empty string passes and yields an empty array.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (i in 0 until size) {
                val index = i * 2
                // Character.digit accepts upper and lower case and returns -1 for anything that is
                // not a hex digit: "0aFf" decodes to 0*16+10 = 10 and 15*16+15 = 255, stored as
                // the byte -1.
                val high = Character.digit(hex[index], 16)
                val low = Character.digit(hex[index + 1], 16)
                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                bytes[i] = (high * 16 + low).toByte()
            }
            return bytes
        }

        /**
         * A StateFlow already skips values equal to its current one, so it is returned as is;
         * other flows get the library operator, which drops consecutive equal elements.
         */
        @JvmStatic
        fun <T> Flow<T>.distinctUntilChanged(): Flow<T> {
            if (this is StateFlow<*>) {
                return this
            }
            return distinctFlow()
        }

        @JvmStatic
        suspend fun <T> FlowCollector<T>.emitAll(flow: Flow<T>) {
            emitAllOf(flow)
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking with 0xff turns the signed byte into 0..255, so -1 becomes 255; 255/16 =
                // 15 and 255%16 = 15 give "ff". Output is always lowercase and two characters per
                // byte, so hexToBytes decodes it back to the same bytes.
                val value = b.toInt() and 0xff
                builder.append("0123456789abcdef"[value / 16])
                builder.append("0123456789abcdef"[value % 16])
            }
            return builder.toString()
        }

        @JvmStatic
        suspend fun <T> Flow<T>.first(predicate: suspend (T) -> Boolean): T {
            return firstFlow(predicate)
        }

        @JvmStatic
        fun <T> Flow<T>.flowOn(dispatcher: CoroutineDispatcher): Flow<T> {
            // A Job in the context is rejected because flowOn only switches where the upstream
            // runs and must not change its lifecycle; a context equal to EmptyCoroutineContext
            // returns the same flow.
            require(dispatcher[Job] == null) { "Flow context cannot contain job in it. Had $dispatcher" }
            if ((dispatcher as CoroutineContext) == EmptyCoroutineContext) {
                return this
            }
            return flowOnContext(dispatcher)
        }

        @JvmStatic
        fun <T> mergeFlows(vararg flows: Flow<T>): Flow<T> {
            // Collects all given flows at once and emits their elements in arrival order, with no
            // ordering between different sources.
            return merge(*flows)
        }

        /**
         * Maps a state and an action to the next state and is free of side effects. Any action
         * that is neither a SendAction nor SessionUpdated, and every branch with an empty body,
         * returns the input state itself.
         */
        @JvmStatic
        fun reduceState(state: SendState, action: Any): SendState {
            var newState = state
            val permissionStep = PaymentStep.CONTACTS_PERMISSION
            if (action is SendAction) {
                when (action) {
                    is SendAction.PaymentRequestScanned -> {
                        // Fills amount and recipient from a scanned payment request. The recipient
                        // stores the normalized address, while canContinue and isAmountEmpty look
                        // at the raw values: address "x" with amount "  " gives isAmountEmpty true
                        // and canContinue false.
                        newState = state.copy(
                            amount = Token.Amount(action.amount),
                            recipient = Recipients.Selection.Address(
                                AddressFormat.normalize(action.address),
                                Recipients.Kind.NOT_LANBETOR,
                            ),
                            canContinue = action.address.isNotEmpty() && !action.amount.isBlank(),
                            isAmountEmpty = action.amount.isBlank(),
                        )
                    }
                    is SendAction.RecipientInput -> when (action) {
                        is SendAction.RecipientInput.QueryChanged -> {
                            // Typing in the search clears any shown error along with updating the
                            // query; the results stay as they were until new results arrive.
                            newState = state.copy(
                                search = state.search.copy(query = action.query),
                                error = null,
                            )
                        }
                        is SendAction.RecipientInput.ContactsLoaded -> {
                            // Loaded contacts are written twice, as the displayed search results
                            // and as the stored contacts and wallets, and contactsLoaded becomes
                            // true; the last two result lists start empty.
                            newState = state.copy(
                                search = state.search.copy(
                                    results = SearchState.Results.Found(
                                        action.contacts,
                                        action.wallets,
                                        emptyList(),
                                        emptyList(),
                                    ),
                                ),
                                contacts = action.contacts,
                                wallets = action.wallets,
                                contactsLoaded = true,
                            )
                        }
                        SendAction.RecipientInput.ClearQuery -> {
                            // Clears the search query through the search and query lenses.
                            val searchLens = PLens(
                                { s: SendState -> s.search },
                                { s: SendState, search: SearchState -> s.copy(search = search) },
                            )
                            val queryLens = PLens(
                                { s: SearchState -> s.query },
                                { s: SearchState, query: String -> s.copy(query = query) },
                            )
                            // The composed lens rewrites only query inside search, leaving results
                            // and any other SearchState fields as they were; the query becomes the
                            // empty string.
                            newState = searchLens.compose(queryLens).set(state, "")
                        }
                        SendAction.RecipientInput.OpenScanner,
                        is SendAction.RecipientInput.ScannerResult,
                        SendAction.RecipientInput.CloseScanner -> {
                        }
                        is SendAction.RecipientInput.InputChanged -> {
                            newState = state.copy(input = action.input)
                        }
                        SendAction.RecipientInput.LoadContacts -> {
                        }
                        is SendAction.RecipientInput.SearchResultsReceived -> {
                            val searchLens = PLens(
                                { s: SendState -> s.search },
                                { s: SendState, search: SearchState -> s.copy(search = search) },
                            )
                            val resultsLens = PLens(
                                { s: SearchState -> s.results },
                                { s: SearchState, results: SearchState.Results -> s.copy(results = results) },
                            )
                            // Replaces only the results inside search, so a query typed after the
                            // search started is kept.
                            newState = searchLens.compose(resultsLens).set(state, action.results)
                        }
                        is SendAction.RecipientInput.DismissError -> {
                            newState = state.copy(error = null)
                        }
                        is SendAction.RecipientInput.ContactSelected -> {
                            // Contact, recent, address, username, QR code and suggestion
                            // selections all do the same thing: they replace the recipient with
                            // the one in the action and change no other field.
                            newState = state.copy(recipient = action.recipient)
                        }
                        is SendAction.RecipientInput.ContactsRequested -> {
                        }
                        is SendAction.RecipientInput.RecentSelected -> {
                            newState = state.copy(recipient = action.recipient)
                        }
                        is SendAction.RecipientInput.UsernameLookup -> {
                        }
                        is SendAction.RecipientInput.AddressSelected -> {
                            newState = state.copy(recipient = action.recipient)
                        }
                        is SendAction.RecipientInput.UsernameSelected -> {
                            newState = state.copy(recipient = action.recipient)
                        }
                        is SendAction.RecipientInput.QrCodeScanned -> {
                            newState = state.copy(recipient = action.recipient)
                        }
                        is SendAction.RecipientInput.ValidateAddress -> {
                        }
                        is SendAction.RecipientInput.SuggestionSelected -> {
                            newState = state.copy(recipient = action.recipient)
                        }
                        SendAction.RecipientInput.Back -> {
                        }
                        SendAction.RecipientInput.ClearRecipient -> {
                            // Clearing leaves recipient null; step is untouched, so the screen
                            // stays where it is.
                            newState = state.copy(recipient = null)
                        }
                        is SendAction.RecipientInput.ErrorOccurred -> {
                            // Stores the reported error; QueryChanged and DismissError are the two
                            // actions in this group that set it back to null.
                            newState = state.copy(error = action.error)
                        }
                    }
                    is SendAction.Navigation -> when (action) {
                        SendAction.Navigation.Close,
                        SendAction.Navigation.OpenSettings,
                        SendAction.Navigation.OpenHelp,
                        is SendAction.Navigation.OpenLink,
                        SendAction.Navigation.OpenHistory,
                        SendAction.Navigation.Back -> {
                        }
                    }
                    is SendAction.Data -> when (action) {
                        is SendAction.Data.ExchangeRatesLoaded -> {
                            newState = state.copy(exchangeRates = action.rates)
                        }
                        is SendAction.Data.BalanceLoaded -> {
                            newState = state.copy(balance = action.balance)
                        }
                        is SendAction.Data.InputResolved -> {
                            newState = state.copy(input = action.input)
                        }
                        is SendAction.Data.LoadingChanged -> {
                            newState = state.copy(isLoading = action.isLoading)
                        }
                        is SendAction.Data.FavoriteAdded -> {
                            val favoritesLens = PLens(
                                { s: SendState -> s.favorites },
                                { s: SendState, favorites: List<Recipients.Contact> -> s.copy(favorites = favorites) },
                            )
                            // Appends the contact to the end of the favorites list without
                            // checking for an existing entry with the same contact.
                            newState = favoritesLens.modify(state) { favorites: List<Recipients.Contact> ->
                                favorites + action.contact
                            }
                        }
                        is SendAction.Data.LoadFailed,
                        is SendAction.Data.BalanceRequested,
                        SendAction.Data.Refresh,
                        SendAction.Data.Loaded -> {
                        }
                    }
                    is SendAction.Permission -> when (action) {
                        SendAction.Permission.Granted -> {
                            // Each permission action maps to exactly one ContactsPermissionStatus;
                            // Reset goes back to Unknown, the same status the Reset action below
                            // sets.
                            newState = state.copy(permissionStatus = ContactsPermissionStatus.Granted)
                        }
                        SendAction.Permission.Denied -> {
                            newState = state.copy(permissionStatus = ContactsPermissionStatus.Denied)
                        }
                        is SendAction.Permission.Blocked -> {
                            newState = state.copy(permissionStatus = ContactsPermissionStatus.Blocked)
                        }
                        SendAction.Permission.Reset -> {
                            newState = state.copy(permissionStatus = ContactsPermissionStatus.Unknown)
                        }
                    }
                    is SendAction.AmountInput -> when (action) {
                        is SendAction.AmountInput.Validate -> {
                        }
                        is SendAction.AmountInput.Changed -> {
                            newState = state.copy(amount = action.amount)
                        }
                    }
                    is SendAction.Confirmation -> when (action) {
                        is SendAction.Confirmation.Submitted,
                        SendAction.Confirmation.Cancel,
                        SendAction.Confirmation.Edit,
                        SendAction.Confirmation.Close -> {
                        }
                    }
                    SendAction.ShowContactsPermission -> {
                        // Only the step changes; the current permission status is kept.
                        newState = state.copy(step = permissionStep)
                    }
                    SendAction.ShowRecipientSelection -> {
                        // Going back to recipient selection drops the chosen recipient, so the
                        // user must pick one again.
                        newState = state.copy(step = PaymentStep.RECIPIENT_SELECTION, recipient = null)
                    }
                    SendAction.ShowIxtaDor -> {
                        // Entering the ShowIxtaDor step resets token, amount and balance to their
                        // defaults, so an amount entered for an earlier token is not carried over.
                        newState = state.copy(
                            step = PaymentStep.TOKEN_SELECTION,
                            token = SendToken.DEFAULT,
                            amount = Token.Amount.DEFAULT,
                            balance = SendState.DEFAULT.balance,
                        )
                    }
                    SendAction.ShowBrariBex -> {
                        newState = state.copy(step = PaymentStep.AMOUNT_SELECTION)
                    }
                    SendAction.ShowPaymentConfirmation -> {
                        newState = state.copy(step = PaymentStep.PAYMENT_CONFIRMATION)
                    }
                    SendAction.ShowPaymentSuccess -> {
                        newState = state.copy(step = PaymentStep.PAYMENT_SUCCESS)
                    }
                    SendAction.Submit,
                    SendAction.Retry -> {
                    }
                    SendAction.Reset -> {
                        // Reset keeps the loaded contacts and wallets and shows them again as
                        // search results built on SearchState.INITIAL, so no reload is needed.
                        // Step returns to CONTACTS_PERMISSION with permission Unknown, the amount
                        // is emptied, recipient is cleared and payment status returns to Idle;
                        // fields not listed, such as favorites, session and exchange rates, keep
                        // their values.
                        val defaultToken = SendToken.DEFAULT
                        val defaultBalance = SendState.DEFAULT.balance
                        val search = SearchState.INITIAL.copy(
                            results = SearchState.Results.Found(
                                state.contacts,
                                state.wallets,
                                emptyList(),
                                emptyList(),
                            ),
                        )
                        newState = state.copy(
                            permissionStatus = ContactsPermissionStatus.Unknown,
                            step = permissionStep,
                            token = defaultToken,
                            amount = Token.Amount(""),
                            search = search,
                            recipient = null,
                            paymentStatus = PaymentStatus.Idle,
                            balance = defaultBalance,
                        )
                    }
                    is SendAction.ClearSelectedRecipient -> {
                        newState = state.copy(recipient = null)
                    }
                    SendAction.Dismiss -> {
                    }
                }
            } else if (action is SessionUpdated) {
                // Session updates come from outside the SendAction hierarchy and replace only the
                // session field.
                newState = state.copy(session = action.session)
            }
            return newState
        }

        @JvmStatic
        suspend fun <T> Flow<T>.single(): T {
            // Returns the only element; the library throws if the flow is empty or emits more than
            // one element.
            return singleFlow()
        }

        @JvmStatic
        fun <T> Flow<T>.stateIn(scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> {
            // Starts sharing in scope according to started; collectors see initialValue until the
            // upstream emits.
            return stateInScope(scope, started, initialValue)
        }

        /** Picks how [desc] is written; map keys that are neither primitive nor enum need structured keys enabled. */
        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE") // kotlinx json has no public form of its WriteMode
        fun Json.selectWriteMode(desc: SerialDescriptor): kotlinx.serialization.json.internal.WriteMode {
            // LIST is the default, so list kinds and maps with structured keys allowed are written
            // as lists.
            var mode = kotlinx.serialization.json.internal.WriteMode.LIST
            val kind = desc.kind
            if (kind is PolymorphicKind) {
                mode = kotlinx.serialization.json.internal.WriteMode.POLY_OBJ
            } else if (kind != StructureKind.LIST) {
                if (kind == StructureKind.MAP) {
                    // Key descriptors are resolved first, so an inline class around an Int or a
                    // contextual alias counts by what it really writes; Map<Int, String> gives
                    // MAP.
                    val keyDescriptor = desc.getElementDescriptor(0).resolveInlineDescriptor(serializersModule)
                    val keyKind = keyDescriptor.kind
                    if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
                        mode = kotlinx.serialization.json.internal.WriteMode.MAP
                    } else if (!configuration.allowStructuredMapKeys) {
                        throw SerializationException("Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'.")
                    }
                } else {
                    // Every remaining kind, such as classes and objects, is written as a JSON
                    // object.
                    mode = kotlinx.serialization.json.internal.WriteMode.OBJ
                }
            }
            return mode
        }

        @JvmStatic
        fun <T> MutableSharedFlow<T>.asSharedFlow(): SharedFlow<T> {
            // Gives a read-only view, so holders of the result cannot emit into the underlying
            // MutableSharedFlow.
            return asSharedFlowOf()
        }

        @JvmStatic
        fun <T> Flow<T>.collectInScope(scope: CoroutineScope): Job {
            // Starts collecting in scope and returns the Job; cancelling that Job or the scope
            // stops the collection.
            return launchIn(scope)
        }
    }
}
