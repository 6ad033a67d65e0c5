/*
 * Turns World ID card state into the card's view state. That covers status texts, a relative
 * verification date, a two-line code, marble background colours and image, and back-side texts.
 * The receiver supplies strings and a logger, which records a missing or unreadable marble image.
 * verifiedAt feeds both the front date and the code even for unverified users, while the
 * unverified back side uses createdAt.
 */
package app.screens

import app.logging2.LogFormatter
import colors.parseColorOrDefault
import com.lanbetor.R
import app.worldid.card.WorldIdCardState
import app.worldid.card.WorldIdCardViewState
import image.decodeDataUri
import app.logging2.LogTag
import app.user.model2.Background
import theme.WorldColors
import app.time.toEpoch
import worldidcard.WorldIdCardMapper

class WorldIdCardStateMapper(
    private val receiver: WorldIdCardMapper,
) : (WorldIdCardState) -> WorldIdCardViewState {
    override fun invoke(state: WorldIdCardState): WorldIdCardViewState {
        // Verified users get the orb-specific text here and the general text below; unverified
        // users get the same Not_Verified text in both.
        val verificationLevelText =
            if (state.isUserVerified) {
                receiver.strings.getString(R.string.World_Id_Tab_Verification_State_Orb_Verified)
            } else {
                receiver.strings.getString(R.string.World_Id_Tab_Verification_State_Not_Verified)
            }
        val verificationStateText =
            if (state.isUserVerified) {
                receiver.strings.getString(R.string.World_Id_Tab_Verification_State_Verified)
            } else {
                receiver.strings.getString(R.string.World_Id_Tab_Verification_State_Not_Verified)
            }
        val date = state.verifiedAt.toEpoch().formatRelative().uppercase()
        val phoneVerificationStateText =
            if (state.isPhoneNumberVerified) {
                receiver.strings.getString(R.string.World_Id_Tab_Verification_State_Verified)
            } else {
                receiver.strings.getString(R.string.World_Id_Tab_Verification_State_Not_Verified)
            }
        // Both forms join fields with '<' and format the date as ddMMyyyy. The verified form puts
        // five fillers before the wallet address, the signup form one. The whole string, address
        // included, is uppercased.
        var mrzString =
            (
                if (state.isUserVerified) {
                    "orb<verified<${state.verifiedAt.toEpoch().format("ddMMyyyy")}<<<<<${state.walletAddress}"
                } else {
                    "orb<signup<${state.verifiedAt.toEpoch().format("ddMMyyyy")}<${state.walletAddress}"
                }
            ).uppercase()
        // An odd-length code gets its last filler doubled so it splits into two equal lines.
        if (mrzString.length % 2 != 0) {
            // Reversing, replacing the first '<' and reversing back doubles the last '<' in the
            // original. Both templates contain '<', so a length of 41 always becomes 42.
            mrzString = mrzString.reversed().replaceFirst("<".reversed(), "<<".reversed()).reversed()
        }
        // With an even length, take and takeLast of length / 2 split the string into two halves
        // with no overlap: 42 characters give two lines of 21.
        val mrzLines =
            mrzString.take(mrzString.length / 2) to
                mrzString.takeLast(mrzString.length / 2)
        // A marble background uses its first three colour entries in order. A missing or
        // unparsable entry falls back to BackgroundBlue, and entries past the third are ignored.
        val backgroundColors =
            when (state.marbleData) {
                Background.Default ->
                    Triple(
                        WorldColors.BackgroundBlue,
                        WorldColors.BackgroundBlue,
                        WorldColors.BackgroundBlue,
                    )
                is Background.Marble ->
                    Triple(
                        parseColorOrDefault(
                            default = WorldColors.BackgroundBlue,
                            hexColor = state.marbleData.colors.getOrNull(0),
                        ),
                        parseColorOrDefault(
                            default = WorldColors.BackgroundBlue,
                            hexColor = state.marbleData.colors.getOrNull(1),
                        ),
                        parseColorOrDefault(
                            default = WorldColors.BackgroundBlue,
                            hexColor = state.marbleData.colors.getOrNull(2),
                        ),
                    )
            }
        // No image is passed on in two cases: a default background, which is logged as empty, and
        // a marble whose decode returns null. apply returns the decoded value unchanged and only
        // adds a log of the image's first and last 10 characters.
        val imageByteArray =
            when (state.marbleData) {
                Background.Default -> {
                    receiver.logger.log(LogFormatter.format(LogTag.WorldIdTag, "Empty image data"))
                    null
                }
                is Background.Marble -> state.marbleData.decodeDataUri().apply {
                    if (this == null) {
                        receiver.logger.log(
                            LogFormatter.format(
                                LogTag.WorldIdTag,
                                "Could not parse marble image data. " +
                                    "${state.marbleData.image.take(10)}..." +
                                    state.marbleData.image.takeLast(10),
                            ),
                        )
                    }
                }
            }

        // The triple holds the main back-side text, a second line and the version label. Verified
        // users get the formatted verified-at text and an empty second line. Unverified users get
        // the not-verified text and the signup label with the relative creation date.
        val backSideVerification =
            if (state.isUserVerified) {
                Triple(
                    receiver.strings.formatWithArgs(
                        R.string.World_Id_Tab_Verified_At_Label,
                        state.verifiedAt.toEpoch().formatRelative().uppercase(),
                    ),
                    "",
                    receiver.strings.getString(R.string.World_Id_Version_Label),
                )
            } else {
                Triple(
                    receiver.strings.getString(R.string.World_Id_Tab_Verification_State_Not_Verified),
                    "${receiver.strings.getString(R.string.World_Id_Tab_Signup_Label)} ${state.createdAt.toEpoch()
                        .formatRelative()
                        .uppercase()}",
                    receiver.strings.getString(R.string.World_Id_Version_Label),
                )
            }

        return WorldIdCardViewState(
            orbVerificationStatus = verificationLevelText,
            verificationStatus = verificationStateText,
            verifiedAt = date,
            phoneVerificationStatus = phoneVerificationStateText,
            cardData = mrzLines,
            isUserVerified = state.isUserVerified,
            marbleBitmap = imageByteArray,
            marbleColors = backgroundColors,
            backsideDescription = backSideVerification,
        )
    }
}
