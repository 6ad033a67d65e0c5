package airdrop

import app.backup.flow.NavigationAction
import app.wallet.tokens.WalletTokens
import app.webview2.WebViewAccessToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import progress.Airdrop
import progress.AirdropLevel
import progress.AirdropType

/** The drops list state moves only as the airdrop reducer's rules say. */
class AirdropReducerTest {
    private val drop = Airdrop(
        id = "drop-1", title = "Drop", userStatus = AirdropType.Eligible, description = "", url = "", icon = "",
        totalReward = "10", totalRewardInUSD = "5", levels = emptyList(), cardLevelCooldownInSeconds = 0,
        budget = "", enrolledAt = null, completeAt = null, primaryColor = "#000000", primaryColor2nd = null,
        secondaryColor = "#000000", secondaryColor2nd = null, cover = "", dbSymbol = "WLD", coverIcon = "",
        mappedSymbol = WalletTokens.TokenSymbol.WLD, tokenIcon = "", tokenName = "", tokenIconHexa = "",
        claimedCount = 0, claimedAt = null,
    )

    @Test
    fun aReloadDropsAnInFlightLoadButKeepsALoadedList() {
        assertEquals(Airdrops.Empty, reduce(AirdropsState.DEFAULT, AirdropAction.Reload).airdrops)

        val loaded = reduce(AirdropsState.DEFAULT, AirdropAction.AirdropsLoaded(listOf(drop)))
        assertEquals(loaded, reduce(loaded, AirdropAction.Reload))
    }

    @Test
    fun aDismissedCardComesBackWithTheNextLoadAndTheLastLessonStays() {
        val lesson = AirdropLevel.EMPTY.copy(id = "level-2")
        var state = reduce(AirdropsState.DEFAULT, AirdropAction.AirdropsLoaded(listOf(drop)))
        state = reduce(state, AirdropAction.UpdateLastLesson(lesson))
        state = reduce(state, AirdropAction.Dismiss)
        assertEquals(AirdropVisibility.Dismissed, (state.airdrops as Airdrops.AirdropsAvailable).showAirdrop)

        state = reduce(state, AirdropAction.AirdropsLoaded(listOf(drop)))
        val available = state.airdrops as Airdrops.AirdropsAvailable
        assertEquals(AirdropVisibility.Visible, available.showAirdrop)
        assertEquals(lesson, available.lesson)
    }

    @Test
    fun openingALessonLoadsUntilItsWebviewIsShownAndDismissIsIgnoredBeforeALoad() {
        val opening = reduce(AirdropsState.DEFAULT, AirdropAction.OpenNextLevel("drop-1"))
        assertTrue(opening.isLessonLoading)
        assertEquals(opening, reduce(opening, AirdropAction.Dismiss))

        val shown = reduce(opening, NavigationAction.GoToLevelWebview("url", WebViewAccessToken("token", ""), "drop-1", "Drop", "WLD"))
        assertFalse(shown.isLessonLoading)
    }
}
