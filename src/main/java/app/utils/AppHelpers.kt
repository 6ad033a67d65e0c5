/*
 * A grab-bag of static helpers sits in a companion object, next to a class that implements zzfx
 * and Gson's ObjectConstructor. The helpers cover migration and tab-state reducers, channel
 * creation, a Compose layout node, walks over Compose layout and semantics trees, a QR run-length
 * penalty, RLP encoding, number and text formatting, biometric error strings, Koin scope lookup, a
 * SharedPreferences-backed cache and animation-spec factories. Most helpers stand alone and keep
 * no state. rlpEncodeItem builds on rlpEncodeBytes, and collectModifierNodes builds on
 * findFirstNode. The only shared mutable value is cachedDelegate, which starts null.
 */
package app.utils

import androidx.compose.ui.text.toUpperCase
import app.functional.Either
import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.logging2.RequestInfo
import com.google.android.gms.internal.mlkit_vision_barcode.zzox
import com.google.firebase.encoders.config.EncoderConfig
import com.lanbetor.R
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import com.google.android.gms.measurement.internal.zzbj
import com.google.android.gms.measurement.internal.zzfx
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import androidx.compose.ui.layout.materializerOf
import java.math.BigDecimal
import java.util.Arrays
import com.google.zxing.qrcode.encoder.ByteMatrix
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import metrics.state.MetricsState
import kotlinx.coroutines.CoroutineScope
import migration.state.MigrationEvent
import migration.MigrationState
import migration.state.MigrationStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import org.web3j.rlp.RlpList
import org.web3j.rlp.RlpString
import org.web3j.rlp.RlpType
import polling.PollingStatus
import androidx.compose.foundation.layout.SpacerMeasurePolicy
import app.store.StoreDispatcher
import app.store.Store
import app.migration3.StartLorleLiaFlowAction
import app.worldtab.WorldIdTabAction
import app.worldtab.WorldIdTabState
import com.google.android.gms.internal.measurement.zzow
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Each instance serves two roles: zza answers for zzfx, and construct answers for Gson's
 * ObjectConstructor.
 */
class AppHelpers : zzfx<Any?>, ObjectConstructor<Any?> {

    /**
     * The result comes only from zzow.zzab(). The read of zzbj.zza does not feed into it.
     */
    override fun zza(): Any? {
        val entries = zzbj.zza
        return zzow.zzab()
    }

    /**
     * Hands the encoder config to zzox.zza.configure, which registers its serializers into it.
     */
    fun registerSerializers(config: EncoderConfig<*>) {
        zzox.zza.configure(config)
    }

    /**
     * Gson calls this for each object it builds, so every call returns a new, empty LinkedTreeMap
     * that nothing else shares.
     */
    override fun construct(): Any? {
        return LinkedTreeMap<Any?, Any?>()
    }

    companion object {
        /**
         * A static, mutable slot that any caller can read or set. It holds null until some code
         * assigns it.
         */
        @JvmField
        var cachedDelegate: ClaimMode? = null

        /**
         * instanceB, instanceC and instanceD are three separate instances of the same stateless
         * class, created when the companion loads.
         */
        @JvmField
        val instanceB = AppHelpers()

        @JvmField
        val instanceC = AppHelpers()

        @JvmField
        val instanceD = AppHelpers()

        /**
         * Rounds to one decimal place, adding one to the last digit when the dropped fraction is
         * at least 0.5. For example, 2.46 becomes 24.6, truncates to 24, gets bumped to 25 because
         * 0.6 ≥ 0.5, and is returned as "2.5".
         */
        @JvmStatic
        fun roundToString(value: Float): String {
            // The max of 1 and 0 is always 1, so the factor is 10.
            val decimals = Math.max(1, 0)
            val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
            // toInt truncates toward zero. The next check rounds the value up from that truncated
            // result.
            var rounded = (value * factor).toInt()
            if ((value * factor) - rounded >= 0.5f) {
                rounded += 1
            }
            val result: Float = rounded / factor
            return if (decimals > 0) {
                "" + result
            } else {
                val whole = result.toInt()
                "" + whole
            }
        }

        /**
         * The defaults give a 300 ms tween with no delay and FastOutSlowIn easing. T comes only
         * from the caller's type.
         */
        @JvmStatic
        fun <T> createEasingSpec(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> {
            return TweenSpec(durationMillis, delayMillis, easing)
        }

        /**
         * The reducer returns a changed copy of the state and never mutates the input. Any action
         * it does not recognise gives back the same state instance.
         */
        @JvmStatic
        fun reduceState(state: MigrationState, action: Any): MigrationState {
            // This flow-start action is checked before the events, and its flow replaces the
            // current one.
            if (action is StartLorleLiaFlowAction) {
                return state.copy(flow = action.flow)
            }
            if (action is MigrationEvent) {
                return when (action) {
                    is MigrationEvent.LorleLiaUrlLoaded -> state.copy(lorleLiaUrl = action.url)
                    // MigrationDone and MigrationPending are matched as single objects. The other
                    // events carry data that is copied into the state.
                    MigrationEvent.MigrationDone -> state.copy(status = MigrationStatus.Done)
                    MigrationEvent.MigrationPending -> state.copy(status = MigrationStatus.Pending)
                    is MigrationEvent.SupportAvailabilityLoaded -> state.copy(isSupportAvailable = action.isAvailable)
                    is MigrationEvent.LegacyWalletAmountLoaded -> state.copy(legacyWalletAmount = action.amount)
                    else -> state
                }
            }
            return state
        }

        /**
         * Despite the name, this reduces a WorldIdTabState. It takes MetricsState values as
         * actions, alongside WorldIdTabAction.
         */
        @JvmStatic
        fun reduceFlowState(state: WorldIdTabState, action: Any): WorldIdTabState {
            // Loading only raises the metrics flag, so any metrics already held stay until
            // MetricsLoaded replaces them and clears the flag.
            if (action is MetricsState.Loading) {
                return state.copy(isMetricsLoading = true)
            }
            if (action is MetricsState.MetricsLoaded) {
                return state.copy(isMetricsLoading = false, metrics = action.metrics)
            }
            if (action is WorldIdTabAction) {
                // DataLoaded is the only WorldIdTabAction that changes state. It sets data and
                // details and clears isLoading in one copy.
                if (action is WorldIdTabAction.DataLoaded) {
                    return state.copy(data = action.data, isLoading = false, details = action.details)
                }
            }
            return state
        }

        /**
         * exhaustive is a bit mask: bit 1 forces capacity 0 (rendezvous), and bit 2 forces
         * SUSPEND. The mask is applied before the capacity switch, so it can change which branch
         * runs.
         */
        @JvmStatic
        fun createChannel(capacity: Int, onBufferOverflow: BufferOverflow, exhaustive: Int): Channel<Any?> {
            var capacity2 = capacity
            var onBufferOverflow2 = onBufferOverflow
            if (exhaustive and 1 != 0) {
                capacity2 = 0
            }
            if (exhaustive and 2 != 0) {
                onBufferOverflow2 = BufferOverflow.SUSPEND
            }
            // Capacity -2 and -1 select the buffered and conflated modes. 0, 1 and Int.MAX_VALUE
            // get special handling, and any other value becomes a fixed buffer of that size.
            return when (capacity2) {
                -2 -> {
                    // For capacity -2 the buffer is 1 unless overflow suspends, in which case the
                    // size comes from Channel.BUFFERED.
                    var bufferCapacity = 1
                    if (onBufferOverflow2 == BufferOverflow.SUSPEND) {
                        bufferCapacity = Channel.BUFFERED
                    }
                    Channel<Any?>(bufferCapacity, onBufferOverflow2)
                }
                -1 -> {
                    // A conflated channel only accepts the default SUSPEND overflow. Any other
                    // value throws here, before a channel is created.
                    if (onBufferOverflow2 != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    Channel<Any?>(Channel.CONFLATED)
                }
                0 -> {
                    // A rendezvous channel cannot drop values. So when capacity is 0 and the
                    // overflow strategy drops values, it becomes a one-slot buffer. For example,
                    // (0, DROP_OLDEST) gives Channel(1, DROP_OLDEST).
                    if (onBufferOverflow2 == BufferOverflow.SUSPEND) Channel<Any?>(Channel.RENDEZVOUS) else Channel<Any?>(1, onBufferOverflow2)
                }
                // An unlimited buffer never overflows, so onBufferOverflow is ignored here.
                Int.MAX_VALUE -> Channel<Any?>(Channel.UNLIMITED)
                // A single slot that drops the oldest value behaves like a conflated channel, so
                // that pairing maps to CONFLATED.
                1 -> if (onBufferOverflow2 == BufferOverflow.DROP_OLDEST) Channel<Any?>(Channel.CONFLATED) else Channel<Any?>(1, onBufferOverflow2)
                else -> Channel<Any?>(capacity2, onBufferOverflow2)
            }
        }

        /**
         * Emits a layout node that measures with SpacerMeasurePolicy and has the modifier
         * materialized onto it, so it draws and sizes only through that modifier.
         */
        @JvmStatic
        fun LayoutContainer(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startReplaceableGroup(-72882467)
            val measurePolicy = SpacerMeasurePolicy
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity) as Density
            val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val constructor = ComposeUiNode.Constructor
            // The density, layout direction and view configuration are read from the composition
            // locals before the node opens, so the node gets the values current at this point.
            val content = materializerOf(modifier)
            // The group keys passed to startReplaceableGroup must stay as they are, because the composer
            // matches groups by key across recompositions. Every group opened here is closed, in
            // reverse order, at the end.
            val flags = (changed shl 3 and 0x70 or 0x180) shl 9 and 0x1c00 or 6
            // The node can only be built under an applier of type Applier; any other applier fails
            // here before a group is started.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            // Reusing an existing node while recomposing is only valid when the node is created
            // while inserting. On later passes, useNode takes the node already in the slot table.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Reuse stays off while the four properties are set, so the updates are not skipped as
            // reused values. It is turned back on before the modifier content runs.
            composer.disableReusing()
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // The modifier's materialized content runs against the node just opened. For changed =
            // 0, flags is 6, so this argument is (6 shr 3) and 0x70, which is 0.
            content.invoke(
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                (flags shr 3) and 0x70
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1142320198)
            // With flags at 6, (flags shr 9) is 0, so this test compares 0 with 2 and
            // skipToGroupEnd is not called.
            if (((flags shr 9) and 0xe and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            // The two inner groups close first, then endNode, then the two outer groups. This
            // matches the opening order in reverse.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }

        /**
         * The walk starts at the parent, so the node itself is never tested. It returns the
         * nearest matching ancestor, or null when the root is passed.
         */
        @JvmStatic
        fun findAncestor(node: LayoutNode, predicate: (LayoutNode) -> Boolean): LayoutNode? {
            var parent = node.parent
            while (parent != null) {
                if (predicate(parent)) {
                    return parent
                }
                parent = parent.parent
            }
            return null
        }

        // Penalty for runs of five or more equal modules along rows or columns.
        @JvmStatic
        fun computeRunPenalty(matrix: ByteMatrix, isHorizontal: Boolean): Int {
            // The same loop scans rows when isHorizontal is true and columns otherwise, by
            // swapping which dimension is outer.
            val outerLimit = if (isHorizontal) matrix.height else matrix.width
            val innerLimit = if (isHorizontal) matrix.width else matrix.height
            val cells = matrix.array
            var penalty = 0
            for (outer in 0 until outerLimit) {
                // -1 means no previous cell, so the first cell of each line always starts a new
                // run of length 1.
                var previous: Byte = -1
                var runLength = 0
                for (inner in 0 until innerLimit) {
                    val cell: Byte = if (isHorizontal) cells[outer][inner] else cells[inner][outer]
                    if (cell == previous) {
                        runLength++
                    } else {
                        // A run is scored when it ends: 3 for five cells, plus 1 for each cell
                        // beyond five. For example, a run of 7 adds 3 + 2 = 5, and a run of 4 adds
                        // nothing.
                        if (runLength >= 5) {
                            penalty += 3 + (runLength - 5)
                        }
                        runLength = 1
                        previous = cell
                    }
                }
                // A run that reaches the end of a line never sees a differing cell, so it is
                // scored here after the inner loop.
                if (runLength >= 5) {
                    penalty += 3 + (runLength - 5)
                }
            }
            return penalty
        }

        @JvmStatic
        fun sessionPollingParams(status: PollingStatus): List<Any?> {
            // Builds the request parameters for RequestInfo.success and appends one pair that
            // carries the polling status's value.
            return RequestInfo.success("orb-verification", "sessionPolling") + listOf("request_info.session_status" to status.value)
        }

        // RLP header for a payload: 128 is the string offset, 192 the list offset.
        @JvmStatic
        fun rlpEncodeBytes(offset: Int, bytes: ByteArray): ByteArray {
            // Under the 128 offset, a single byte from 0 to 127 is its own encoding and gets no
            // header. Bytes above 127 are negative as a signed Byte, so they fail this range test.
            if (bytes.size == 1 && offset == 128) {
                val first = bytes[0]
                if (first in 0..127) {
                    return bytes
                }
            }
            var index = 0
            // Short payloads get a one-byte header, offset + size. For example, a 3-byte string
            // gets 131 followed by its bytes, and an empty payload gives just the offset byte.
            if (bytes.size <= 55) {
                val encoded = ByteArray(bytes.size + 1)
                encoded[0] = (offset + bytes.size).toByte()
                System.arraycopy(bytes, 0, encoded, 1, bytes.size)
                return encoded
            } else {
                // Longer payloads store their length as big-endian bytes after the header.
                val lengthBytes = ByteArray(4)
                val length = bytes.size
                lengthBytes[0] = (length shr 24 and 255).toByte()
                lengthBytes[1] = (length shr 16 and 255).toByte()
                lengthBytes[2] = (length shr 8 and 255).toByte()
                lengthBytes[3] = (255 and length).toByte()
                var trimmedLength = ByteArray(0)
                // Leading zero bytes of the length are dropped. For example, 300 is 00 00 01 2C,
                // which trims to 01 2C.
                while (true) {
                    if (index >= 4) {
                        break
                    }
                    if (lengthBytes[index] != 0.toByte()) {
                        trimmedLength = Arrays.copyOfRange(lengthBytes, index, 4)
                        break
                    }
                    index++
                }
                val encoded = ByteArray(bytes.size + trimmedLength.size + 1)
                // The header is offset + 55 + the number of length bytes. For a 300-byte string
                // that is 128 + 55 + 2 = 185.
                encoded[0] = (offset + 55 + trimmedLength.size).toByte()
                System.arraycopy(trimmedLength, 0, encoded, 1, trimmedLength.size)
                System.arraycopy(bytes, 0, encoded, trimmedLength.size + 1, bytes.size)
                return encoded
            }
        }

        @JvmStatic
        fun rlpEncodeItem(item: RlpType): ByteArray {
            // Strings are encoded directly. Anything that is not an RlpString is cast to RlpList,
            // and other RlpType subclasses fail at that cast.
            if (item is RlpString) {
                return rlpEncodeBytes(128, item.bytes)
            }
            val items: List<RlpType> = (item as RlpList).values
            // An empty list encodes to the single byte 192.
            if (items.isEmpty()) {
                return rlpEncodeBytes(192, ByteArray(0))
            }
            var payload = ByteArray(0)
            // Each child is encoded recursively, nested lists included. The encodings are
            // concatenated in order, and the whole payload is wrapped once with the list header.
            for (child in items) {
                val encodedChild = rlpEncodeItem(child)
                val combined = Arrays.copyOf(payload, payload.size + encodedChild.size)
                System.arraycopy(encodedChild, 0, combined, payload.size, encodedChild.size)
                payload = combined
            }
            return rlpEncodeBytes(192, payload)
        }

        /**
         * Collects, in z-order, the topmost semantics modifier node of each subtree. Once a child
         * yields a node, that child's descendants are not visited.
         */
        @JvmStatic
        fun collectModifierNodes(node: LayoutNode, list: MutableList<Any?>) {
            val children = node.zSortedChildren
            val size = children.size
            if (size > 0) {
                var index = 0
                val content = children.content
                do {
                    // Items are read straight from the vector's backing array, and only indices
                    // below size are used. The do-while runs only after the size check confirms
                    // there is at least one child.
                    val child = content[index] as LayoutNode
                    val found = findFirstNode(child)
                    if (found != null) {
                        list.add(found)
                    } else {
                        // A child with no semantics node of its own is transparent, so its
                        // children are searched in its place.
                        collectModifierNodes(child, list)
                    }
                } while (++index < size)
            }
        }

        /**
         * Formats a count with one decimal and a unit letter. For example, 1500 gives exponent 1
         * and "1.5k". Counts under 1000, negative ones included, are returned as plain digits.
         */
        @JvmStatic
        fun formatCompactCount(count: Int): String {
            if (count < 1000) return "" + count
            val value = count.toDouble()
            // The exponent is floor(log base 1000 of value). It is bumped by one when one-decimal
            // rounding would show 1000. For example, 999999 would print "1000.0k", so it becomes
            // "1.0M" instead.
            val exponent = (Math.log(value) / Math.log(1000.0)).toInt().let { if (value / Math.pow(1000.0, it.toDouble()) >= 999.95) it + 1 else it }
            // The letter is picked with exponent - 1, so 1 is k, 2 is M and 3 is G. String.format
            // uses the default locale, so the decimal mark can vary.
            return String.format("%.1f%c", value / Math.pow(1000.0, exponent.toDouble()), "kMGTPE"[exponent - 1])
        }

        /**
         * Maps a few error codes to string resources. Codes 7 and 9 share the lockout text. Any
         * other code is logged and falls back to the default error message.
         */
        @JvmStatic
        fun getBiometricErrorString(errorCode: Int, context: Context?): String {
            // Without a context no resource can be read, so an empty string is returned.
            if (context == null) return ""
            if (errorCode == 1) return context.getString(R.string.fingerprint_error_hw_not_available)
            if (errorCode == 7 || errorCode == 9) return context.getString(R.string.fingerprint_error_lockout)
            if (errorCode == 10) return context.getString(R.string.fingerprint_error_user_canceled)
            if (errorCode == 11) return context.getString(R.string.fingerprint_error_no_fingerprints)
            if (errorCode == 12) return context.getString(R.string.fingerprint_error_hw_not_present)
            Log.e("BiometricUtils", "Unknown error code: $errorCode")
            return context.getString(R.string.default_error_msg)
        }

        /**
         * Checks run from the most specific scope holder down. The first interface the object
         * implements decides the scope, so an object matching several gets the earliest branch.
         */
        @JvmStatic
        fun getKoinScope(callbacks: ComponentCallbacks): Scope {
            val scope: Scope
            if (callbacks is AndroidScopeComponent) {
                scope = callbacks.scope
            } else if (callbacks is KoinScopeComponent) {
                scope = callbacks.scope
            } else if (callbacks is KoinComponent) {
                scope = callbacks.getKoin().scopeRegistry.rootScope
            } else {
                // Objects with no Koin link fall back to the global application's root scope. This
                // throws if Koin was never started.
                val application = GlobalContext.getOrNull()
                    ?: throw IllegalStateException("KoinApplication has not been started")
                scope = application.scopeRegistry.rootScope
            }
            return scope
        }

        /**
         * Returns null when the head's aggregate set lacks bit 8, because then no node in the
         * chain can carry it.
         */
        @JvmStatic
        fun findActiveNode(node: LayoutNode): SemanticsModifierNode? {
            val head = node.nodes.head
            if ((head.aggregateChildKindSet and 8) != 0) {
                var current: Modifier.Node? = head
                while (current != null) {
                    // The walk follows .child while the aggregate mask still has bit 8. Once it lacks
                    // the bit, no later node can match, so the loop stops. A match also needs bit
                    // 8 in its own kindSet and shouldMergeDescendantSemantics to be true.
                    if ((current.kindSet and 8) != 0 && current is SemanticsModifierNode && current.shouldMergeDescendantSemantics) {
                        return current
                    }
                    if ((current.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    current = current.child
                }
            }
            return null
        }

        /**
         * collectModifierNodes uses this to decide whether a layout node ends the descent into its
         * subtree.
         */
        @JvmStatic
        fun findFirstNode(node: LayoutNode): SemanticsModifierNode? {
            val head = node.nodes.head
            if ((head.aggregateChildKindSet and 8) != 0) {
                var current: Modifier.Node? = head
                while (current != null) {
                    // Same walk as findActiveNode, but the first SemanticsModifierNode with bit 8 set
                    // is returned, whatever shouldMergeDescendantSemantics holds.
                    if ((current.kindSet and 8) != 0 && current is SemanticsModifierNode) {
                        return current
                    }
                    if ((current.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    current = current.child
                }
            }
            return null
        }

        /**
         * The defaults restart each cycle from the beginning and start with no offset. The
         * animation repeats with no end.
         */
        @JvmStatic
        fun <T> createRepeatableSpec(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart, startOffset: StartOffset = StartOffset(0)): InfiniteRepeatableSpec<T> {
            return InfiniteRepeatableSpec(animation, repeatMode, startOffset)
        }

        /**
         * Builds one or two uppercase initials from a name. Any exception while doing so gives an
         * empty string.
         */
        @JvmStatic
        fun getInitials(s: String): String {
            try {
                // The split is on single spaces only, so runs of spaces give empty parts. Those
                // are filtered out before the first two words are taken.
                val parts = s.split(" ")
                val initials: String
                // A single word gives its first letter plus the first later uppercase letter, if
                // any. For example, "fooBar" gives "FB" and "ann" gives "A". An empty string
                // returns "".
                if (parts.size <= 1) {
                    val first = s.firstOrNull() ?: return ""
                    val upper = s.drop(1).firstOrNull { it.isUpperCase() }
                    initials = first.toString() + (upper?.toString() ?: "")
                } else {
                    // For "  ann  lee" the non-empty words are ann and lee, giving "AL". A third
                    // word is ignored.
                    val words = parts.filter { it.isNotEmpty() }
                    val first = words.getOrNull(0)?.take(1) ?: ""
                    val second = words.getOrNull(1)?.take(1) ?: ""
                    initials = ("" + first + second).toUpperCase(androidx.compose.ui.text.intl.Locale.current)
                }
                // The result is uppercased again, which also covers the single-word path that was
                // not uppercased above.
                return initials.toUpperCase(androidx.compose.ui.text.intl.Locale.current)
            } catch (e: Exception) {
            }
            return ""
        }

        /**
         * Reads through a string cache in SharedPreferences. The fetch runs only on a miss, and
         * only a Right result is stored.
         */
        @JvmStatic
        suspend fun getOrFetchCached(
            preferences: SharedPreferences,
            key: String,
            fetch: suspend () -> Either<*, *>
        ): Either<*, *> {
            val cached = preferences.getString(key, null)
            if (cached != null) {
                // A hit is returned as Right without calling fetch, so a cached value stays until
                // something removes the key.
                return Either.Right(cached)
            }
            val result = fetch()
            if (result is Either.Right<*>) {
                // The Right value is cast to String before it is stored, so a non-String value
                // throws here. apply writes in the background, and the result is returned without
                // waiting for it.
                preferences.edit().putString(key, result.value as String).apply()
            }
            return result
        }

        @JvmStatic
        fun getFormattedString(context: Context, id: Int, vararg args: Any?): String {
            // Reading the resource is outside the try, so a missing id is not caught.
            val stringResource = context.resources.getString(id)
            return try {
                // Any formatting failure, such as arguments that do not match the pattern, gives
                // an empty string instead of an exception.
                String.format(stringResource, *args)
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * coroutineScope returns only after every child started in the block finishes. A failing
         * child cancels the rest and rethrows.
         */
        @JvmStatic
        suspend fun <R> runInCoroutineScope(function: suspend CoroutineScope.() -> R): R =
            coroutineScope(function)

        /**
         * Each call returns a new active Job with no parent. It completes only when the caller
         * completes or cancels it.
         */
        @JvmStatic
        fun createEmpty(): CompletableJob {
            return Job()
        }

        @JvmStatic
        fun wrapAsSource(holder: Store<*>): StoreDispatcher {
            return StoreDispatcher(holder)
        }

        /**
         * The config is built by running init on it first. The spec is then made from that
         * finished config.
         */
        @JvmStatic
        fun <T> buildSpec(init: KeyframesSpec.KeyframesSpecConfig<T>.() -> Unit): KeyframesSpec<T> {
            val config = KeyframesSpec.KeyframesSpecConfig<T>()
            config.init()
            return KeyframesSpec(config)
        }

        /**
         * The defaults give a spring with damping ratio 1, which does not overshoot, and stiffness
         * 1500. A null threshold leaves the settle point to SpringSpec.
         */
        @JvmStatic
        fun <T> createSpec(dampingRatio: Float = 1.0f, stiffness: Float = 1500.0f, visibilityThreshold: T? = null): SpringSpec<T> {
            return SpringSpec(dampingRatio, stiffness, visibilityThreshold)
        }

        @JvmStatic
        fun parseBigDecimal(s: String?): BigDecimal {
            // Null, empty or unparsable input, such as "1,5", gives BigDecimal.ZERO instead of
            // throwing.
            return s?.toBigDecimalOrNull()
                ?: BigDecimal.ZERO
        }
    }
}
