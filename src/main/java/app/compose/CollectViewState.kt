package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The view state flow as a Compose state, by the name the M-Pesa phone step calls it. */
@Composable
fun <T> StateFlow<T>.collectViewState(): State<T> = collectAsState()
