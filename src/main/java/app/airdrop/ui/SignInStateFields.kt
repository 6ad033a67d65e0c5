package app.airdrop.ui

import kotlinx.collections.immutable.ImmutableList
import signin.InfoItem
import signin.SignInState

/*
 * The sign-in screen reads its state under these names: the subtitle, the read-more label (shown
 * as the description that scrolls to the permissions) and the permission rows.
 */
internal val SignInState.subTitle: String get() = subtitle
internal val SignInState.description: String get() = readMoreLabel
internal val SignInState.permissions: ImmutableList<InfoItem> get() = infoRows

internal val InfoItem.iconRes: Int get() = iconResource
internal val InfoItem.description: String get() = subtitle
