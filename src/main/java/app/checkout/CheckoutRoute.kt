package app.checkout

import androidx.compose.runtime.Composable

/** The checkout screen of the deposit flow: the web checkout of [Content]. */
@Composable
fun CheckoutScreen() = Content()
