package app.grant.details

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.dorralor.GrantChequeCardViewState
import grant.viewstate.GrantItem
import grant.viewstate.GrantViewState

/*
 * The names GrantDetailsScreen draws the grant's details by, read from the view state that
 * app.screens.GrantViewStateSelector builds for it.
 */

/** The cheque card at the top of the page. */
internal val GrantViewState.chequeCard: GrantChequeCardViewState get() = chequeCardViewState

/** The page's large heading: the grant's title. */
internal val GrantViewState.heading: String get() = title

/** The status pill's text: the grant's status in the current flow; empty hides the pill. */
internal val GrantViewState.statusText: String get() = description

/** The status pill's text and icon colour. */
internal val GrantViewState.statusColor: Color get() = statusLabelColor

/** The status pill's fill: a pale wash of the status tint. */
internal val GrantViewState.statusBackgroundColor: Color get() = statusCodeTintColor.copy(alpha = 0.12f)

/** Alpha grants draw their status pill with the gradient border. */
internal val GrantViewState.hasStatusBorder: Boolean get() = isAlphaGrant

@get:DrawableRes
internal val GrantViewState.statusIcon: Int? get() = statusCodeDrawableId

/** The text under the status pill: only alpha grants have one. */
internal val GrantViewState.subtitle: String get() = descriptionFallbackLabel

internal val GrantViewState.showSubtitle: Boolean get() = descriptionFallbackLabel.isNotBlank()

/** The stats rows, shown where the grant has stats. */
internal val GrantViewState.items: List<GrantItem> get() = grantDetailsStatsSection

internal val GrantViewState.showItems: Boolean get() = isGrantDetailsStatsAvailable && grantDetailsStatsSection.isNotEmpty()

/** A stats row's label (left). */
internal val GrantItem.title: String get() = label

/** A stats row's value (right). */
internal val GrantItem.subtitle: String get() = value
