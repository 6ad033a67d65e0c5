/*
 * Wraps LazyList as a row and a column composable that resolve their own defaulted arguments and
 * change flags before delegating. Each function first builds dirty from the caller's changed and
 * defaults masks: bit 0 stands alone, then each argument gets a 3-bit slot. It then either takes
 * the skip branch or fills in defaulted values, remembering a DefaultFlingBehavior keyed on a
 * spline decay. The resolved values and a remapped dirty mask go to LazyList, whose argument order
 * differs from these functions', so the slots are shifted to match. Finally each function
 * registers a lambda that calls itself again with the resolved values.
 */
package app.lazy

import androidx.compose.runtime.isTraceInProgress
import androidx.biometric.l0_2
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.lazy.LazyList

/**
 * Row variant: passes true as the fifth argument to LazyList and fills the row arrangement and
 * alignment slots, leaving the column ones null. Bit n of defaults marks the nth parameter as
 * defaulted, from modifier at bit 0 to content at bit 8.
 */
fun LazyRowLayout(
    modifier: Modifier?,
    state: LazyListState?,
    padding: PaddingValues?,
    reverseLayout: Boolean,
    horizontalArrangement: Arrangement.Vertical?,
    verticalAlignment: Alignment.Vertical?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: (LazyListScope) -> Unit,
    parentComposer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Records for each argument whether it changed since the last composition
    var dirty = changed
    val composer: i_2 = parentComposer.h(-740714857)
    val modifierDefault = defaults and 1
    if (modifierDefault != 0) {
        // A defaulted modifier gets 6 in bits 1–3 whatever the caller put there, and 6 masked by
        // 0xa gives 2, the value the skip test below wants.
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // Reached only when the caller left bits 1–3 at zero, so a nonzero caller value is kept.
        // composer.I(modifier) picks 4, which fails the skip test, or 2, which passes it.
        dirty = (if (composer.I(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        // State has no separate default branch: when bit 1 of defaults is set, 16 (1 in bits 4–6)
        // is used without calling the composer, so a defaulted state does not block skipping by
        // itself.
        dirty = dirty or (if ((defaults and 2) == 0 && composer.I(state)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    if (paddingDefault != 0) {
        // 0x180 is 3 in the slot at bits 7–9, the same pass value as 6 in the first slot.
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.I(padding)) 256 else 128)
    }
    val reverseLayoutDefault = defaults and 8
    if (reverseLayoutDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.a(reverseLayout)) 2048 else 1024)
    }
    var arrangement = horizontalArrangement
    if ((changed and 0xe000) == 0) {
        // Same pattern as state: a defaulted arrangement gets 8192 (1 in bits 13–15), otherwise
        // composer.I decides between 16384 and 8192.
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.I(horizontalArrangement)) 16384 else 8192)
    }
    val verticalAlignmentDefault = defaults and 0x20
    var alignment = verticalAlignment
    if (verticalAlignmentDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composer.I(verticalAlignment)) 131072 else 65536)
    }
    var fling = flingBehavior
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer.I(flingBehavior)) 1048576 else 524288)
    }
    val userScrollEnabledDefault = defaults and 0x80
    if (userScrollEnabledDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composer.a(userScrollEnabled)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        // 100663296 is 0x6000000, which is 3 in the content slot at bits 25–27.
        dirty = dirty or 100663296
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composer.I(content)) 67108864 else 33554432)
    }
    val currentModifier: Modifier?
    val currentState: LazyListState?
    val currentPadding: PaddingValues?
    var isReversed = reverseLayout
    // isReversed and scrollEnabled keep the passed values unless their defaults bit is set in the
    // fill-in branch, and both feed LazyList and the re-run lambda.
    var scrollEnabled = userScrollEnabled
    // Skips when nothing changed and the composer allows skipping
    if ((dirty and 0xb6db6db) == 38347922 && composer.i()) {
        composer.D()
        // On skip the incoming values become the current ones, so the re-run lambda passes the
        // same arguments again.
        currentModifier = modifier
        currentState = state
        currentPadding = padding
    } else {
        composer.w0()
        // Taken when changed has bit 0 set, as the re-run lambda sets it, and composer.a0() is
        // false. The arguments are used as passed, and the slots of defaulted state, arrangement
        // and fling are cleared exactly as the fill-in branch clears them, so both paths hand
        // LazyList the same bits for those three.
        if ((changed and 1) != 0 && !composer.a0()) {
            composer.D()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            currentModifier = modifier
            currentState = state
            currentPadding = padding
        } else {
            // Fills in the defaulted arguments
            currentModifier = if (modifierDefault != 0) Modifier else modifier
            if ((defaults and 2) != 0) {
                // State, arrangement and fling are the only arguments whose dirty slots are zeroed
                // after a default is filled in.
                currentState = l0_2.y(composer)
                dirty = dirty and 0x70.inv()
            } else {
                currentState = state
            }
            currentPadding = if (paddingDefault != 0) PaddingValues(Dp(0f), Dp(0f), Dp(0f), Dp(0f)) else padding
            // Must run before the arrangement default, which reads isReversed, so a defaulted
            // reverseLayout always leads to Top.
            if (reverseLayoutDefault != 0) {
                isReversed = false
            }
            if ((defaults and 0x10) != 0) {
                Arrangement
                // Top for a forward list and Bottom when reversed, so reverseLayout true with a
                // defaulted arrangement yields Bottom.
                arrangement = if (!isReversed) Arrangement.Top else Arrangement.Bottom
                dirty = dirty and 0xe000.inv()
            }
            if (verticalAlignmentDefault != 0) {
                alignment = Alignment.a_3.m
            }
            if ((defaults and 0x40) != 0) {
                // The two v calls are closed by the two T(false) calls below, the inner one first.
                composer.v(1107739818)
                isTraceInProgress()
                val flingKey = rememberSplineBasedDecay<Float>(composer)
                composer.v(1157296644)
                val keyChanged = composer.I(flingKey)
                var remembered = composer.d0()
                // A new DefaultFlingBehavior is built and stored through I0 only when
                // composer.I(flingKey) is true or d0 returns Composer.Empty; otherwise the stored
                // instance is reused.
                if (keyChanged || remembered === Composer.Empty) {
                    remembered = DefaultFlingBehavior(flingKey)
                    composer.I0(remembered)
                }
                composer.T(false)
                fling = remembered as DefaultFlingBehavior
                composer.T(false)
                dirty = dirty and 0x380000.inv()
            }
            if (userScrollEnabledDefault != 0) {
                scrollEnabled = true
            }
        }
        composer.U()
        isTraceInProgress()
        // Shifting right by 3 moves each slot down one position, so fling at 0x380000 lands at
        // 0x70000 and userScrollEnabled at 0x1c00000 lands at 0x380000, matching LazyList argument
        // indexes 5 and 6.
        val shifted = dirty shr 3
        // The first mask covers LazyList arguments 0–9: modifier, state, padding and reverse keep
        // their slots, and 0x6000 puts 3 in the slot of the literal true at index 4. Alignment
        // moves from 0x70000 to 0x1c00000 (shl 6, index 7) and arrangement from 0xe000 to
        // 0xe000000 (shl 12, index 8). The second mask puts content, shifted right 21, at 0x70
        // (index 11), and 1536 is bits 9 and 10, the two null arguments.
        LazyList(
            currentModifier, currentState, currentPadding, isReversed, true, fling, scrollEnabled, alignment,
            arrangement, null, null, content, composer,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (0x70000 and shifted) or (shifted and 0x380000) or ((dirty shl 6) and 0x1c00000) or
                ((dirty shl 12) and 0xe000000),
            (dirty shr 21) and 0x70,
            1536,
        )
    }
    // Lets the composer run this function again on recomposition
    val scope: ScopeUpdateScope? = composer.W()
    if (scope != null) {
        // The lambda passes the resolved values rather than the caller's originals, the same
        // defaults, and changed or 1. Bit 0 lies inside the skip mask, so a re-run through this
        // lambda never takes the skip branch.
        scope.d = { nextComposer: Composer, _: Int ->
            LazyRowLayout(
                currentModifier, currentState, currentPadding, isReversed, arrangement, alignment, fling,
                scrollEnabled, content, nextComposer, changed or 1, defaults,
            )
        }
    }
}

/**
 * Column counterpart of LazyRowLayout with the same defaults bits and dirty layout. It passes
 * false as the fifth LazyList argument and fills the arguments at indexes 9 and 10 instead of 7
 * and 8.
 */
fun LazyColumnLayout(
    modifier: Modifier?,
    state: LazyListState?,
    padding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Horizontal?,
    horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: (LazyListScope) -> Unit,
    parentComposer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Records for each argument whether it changed since the last composition
    var dirty = changed
    val composer: i_2 = parentComposer.h(-1724297413)
    val modifierDefault = defaults and 1
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composer.I(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composer.I(state)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.I(padding)) 256 else 128)
    }
    val reverseLayoutDefault = defaults and 8
    if (reverseLayoutDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.a(reverseLayout)) 2048 else 1024)
    }
    var arrangement = verticalArrangement
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.I(verticalArrangement)) 16384 else 8192)
    }
    val horizontalAlignmentDefault = defaults and 0x20
    var alignment = horizontalAlignment
    if (horizontalAlignmentDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composer.I(horizontalAlignment)) 131072 else 65536)
    }
    var fling = flingBehavior
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer.I(flingBehavior)) 1048576 else 524288)
    }
    val userScrollEnabledDefault = defaults and 0x80
    if (userScrollEnabledDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composer.a(userScrollEnabled)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 100663296
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composer.I(content)) 67108864 else 33554432)
    }
    val currentModifier: Modifier?
    val currentState: LazyListState?
    val currentPadding: PaddingValues?
    var isReversed = reverseLayout
    var scrollEnabled = userScrollEnabled
    // Skips when nothing changed and the composer allows skipping
    if ((dirty and 0xb6db6db) == 38347922 && composer.i()) {
        composer.D()
        currentModifier = modifier
        currentState = state
        currentPadding = padding
    } else {
        composer.w0()
        if ((changed and 1) != 0 && !composer.a0()) {
            composer.D()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            currentModifier = modifier
            currentState = state
            currentPadding = padding
        } else {
            // Fills in the defaulted arguments
            currentModifier = if (modifierDefault != 0) Modifier else modifier
            if ((defaults and 2) != 0) {
                currentState = l0_2.y(composer)
                dirty = dirty and 0x70.inv()
            } else {
                currentState = state
            }
            currentPadding = if (paddingDefault != 0) PaddingValues(Dp(0f), Dp(0f), Dp(0f), Dp(0f)) else padding
            if (reverseLayoutDefault != 0) {
                isReversed = false
            }
            if ((defaults and 0x10) != 0) {
                Arrangement
                // Start for a forward list and End when reversed, read from isReversed after its
                // own default is applied.
                arrangement = if (!isReversed) Arrangement.Start else Arrangement.End
                dirty = dirty and 0xe000.inv()
            }
            if (horizontalAlignmentDefault != 0) {
                alignment = Alignment.a_3.j
            }
            if ((defaults and 0x40) != 0) {
                composer.v(1107739818)
                isTraceInProgress()
                val flingKey = rememberSplineBasedDecay<Float>(composer)
                composer.v(1157296644)
                val keyChanged = composer.I(flingKey)
                var remembered = composer.d0()
                if (keyChanged || remembered === Composer.Empty) {
                    remembered = DefaultFlingBehavior(flingKey)
                    composer.I0(remembered)
                }
                composer.T(false)
                fling = remembered as DefaultFlingBehavior
                composer.T(false)
                dirty = dirty and 0x380000.inv()
            }
            if (userScrollEnabledDefault != 0) {
                scrollEnabled = true
            }
        }
        composer.U()
        isTraceInProgress()
        // Same mapping as the row variant, except alignment moves to slot 10 and arrangement to
        // slot 1 of the second mask, matching their later positions in LazyList.
        val shifted = dirty shr 3
        // Content again goes to the second slot of the second mask through shr 21, and 384 is bits
        // 7 and 8, the positions of the two null arguments in this call.
        LazyList(
            currentModifier, currentState, currentPadding, isReversed, false, fling, scrollEnabled, null, null,
            alignment, arrangement, content, composer,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (0x70000 and shifted) or (shifted and 0x380000) or (0x70000000 and (dirty shl 12)),
            ((dirty shr 12) and 0xe) or ((dirty shr 21) and 0x70),
            384,
        )
    }
    // Lets the composer run this function again on recomposition
    val scope: ScopeUpdateScope? = composer.W()
    if (scope != null) {
        // Re-passes the resolved values with changed or 1, so the skip test fails just as in the
        // row variant.
        scope.d = { nextComposer: Composer, _: Int ->
            LazyColumnLayout(
                currentModifier, currentState, currentPadding, isReversed, arrangement, alignment, fling,
                scrollEnabled, content, nextComposer, changed or 1, defaults,
            )
        }
    }
}
