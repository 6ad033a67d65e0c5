package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** [flow]'s value as Compose state, so reading it recomposes on every new value. */
@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()

@JvmName("collectStateOf")
/** This flow's value as Compose state, so reading it recomposes on every new value. */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()
