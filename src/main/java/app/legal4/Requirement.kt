/*
 * Pairs a string resource id with Compose state holding its checked flag.
 */
package app.legal4

import androidx.compose.runtime.MutableState

data class Requirement(
    val titleRes: Int,
    val checked: MutableState<Boolean>,
)
