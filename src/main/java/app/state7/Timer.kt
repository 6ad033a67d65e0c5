/*
 * Composable timers that call a block over and over while they stay in composition. Each run waits
 * a delay, then bumps a counter key and calls the block.
 */
package app.state7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import kotlin.random.Random
import kotlin.random.nextLong

@Composable
fun repeatEvery(millis: Long, block: () -> Unit) {
    // A one-value range makes the jitter delay a fixed interval.
    repeatWithJitter(millis..millis, block)
}

@Composable
fun repeatWithJitter(intervalMillis: LongRange, block: () -> Unit) {
    val triggered: MutableState<Int> = remember { mutableStateOf(0) }
    // Changing the key after each run restarts the effect, so the block repeats.
    LaunchedEffect(triggered.value) {
        // The bounds are inclusive, so 1000..1500 waits between 1000 and 1500 ms. An empty range
        // makes nextLong throw.
        delay(Random.Default.nextLong(intervalMillis))
        triggered.value+=1
        // The block does not suspend, so it finishes within this run before the restarted effect
        // replaces it.
        block.invoke()
    }
}
