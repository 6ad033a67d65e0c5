/*
 * Checks the airdrop reducer by feeding actions to reduce and comparing the AirdropsState that
 * comes back. It also checks the enrolment loader's effect against a use case that always fails.
 * The first three tests chain reduce calls from AirdropsState.DEFAULT, so each assertion depends
 * on the state the step before built. The last test builds an AirdropReducer whose other
 * collaborators are proxies that throw if called.
 */
package airdrop

import app.backup.flow.NavigationAction
import app.state6.ScreenState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.PresentableAppError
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
    /**
     * One eligible drop with id drop-1, used by every load here; OpenNextLevel and the enrolment
     * loader use the same id.
     */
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
        // On the default state, Reload must leave the list at Airdrops.Empty.
        assertEquals(Airdrops.Empty, reduce(AirdropsState.DEFAULT, AirdropAction.Reload).airdrops)

        val loaded = reduce(AirdropsState.DEFAULT, AirdropAction.AirdropsLoaded(listOf(drop)))
        // A loaded list survives Reload: the whole state, not only airdrops, must equal the loaded
        // one.
        assertEquals(loaded, reduce(loaded, AirdropAction.Reload))
    }

    @Test
    fun aDismissedCardComesBackWithTheNextLoadAndTheLastLessonStays() {
        val lesson = AirdropLevel.EMPTY.copy(id = "level-2")
        // The lesson and Dismiss are applied to a loaded list, because the cast below needs the
        // list to be AirdropsAvailable.
        var state = reduce(AirdropsState.DEFAULT, AirdropAction.AirdropsLoaded(listOf(drop)))
        state = reduce(state, AirdropAction.UpdateLastLesson(lesson))
        state = reduce(state, AirdropAction.Dismiss)
        assertEquals(AirdropVisibility.Dismissed, (state.airdrops as Airdrops.AirdropsAvailable).showAirdrop)

        // A fresh load of the same list must reset visibility to Visible and still carry over the
        // lesson set before it.
        state = reduce(state, AirdropAction.AirdropsLoaded(listOf(drop)))
        val available = state.airdrops as Airdrops.AirdropsAvailable
        assertEquals(AirdropVisibility.Visible, available.showAirdrop)
        assertEquals(lesson, available.lesson)
    }

    @Test
    fun openingALessonLoadsUntilItsWebviewIsShownAndDismissIsIgnoredBeforeALoad() {
        // OpenNextLevel sets isLessonLoading before any list is loaded, and Dismiss on that state
        // must return it unchanged.
        val opening = reduce(AirdropsState.DEFAULT, AirdropAction.OpenNextLevel("drop-1"))
        assertTrue(opening.isLessonLoading)
        assertEquals(opening, reduce(opening, AirdropAction.Dismiss))

        // Showing the level webview is what clears the lesson's loading flag.
        val shown = reduce(opening, NavigationAction.GoToLevelWebview("url", WebViewAccessToken("token", ""), "drop-1", "Drop", "WLD"))
        assertFalse(shown.isLessonLoading)
    }

    @Test
    fun aFailedEnrolmentIsShownAsAnError() = kotlinx.coroutines.runBlocking {
        // A use case that always answers Left(SignupError), so the enrolment loader takes its
        // failure path.
        val failing = object : app.soltarex.ClaimRemovalUseCase {
            override suspend fun invoke(input: app.soltarex.ClaimRemovalUseCase.Request): app.functional.Either<AppError, Unit> =
                app.functional.Either.Left(AppAccessError.SignupError)
        }
        // Only the use case is real; the other three collaborators are unused() proxies, so the
        // test fails with "unused" if the loader reaches any of them.
        val reducer = airdrop.reward.AirdropReducer(1, failing, unused(), unused(), unused())
        // The loader runs as an extension on a new EffectScope, and its effect is expected to be a
        // Composite whose first result is an Action.
        val effect = with(airdrop.reward.DropEnrollResultLoader(reducer, "drop-1")) { EffectScope().invoke() }
        val shown = ((effect as StoreEffect.Composite).results.first() as StoreEffect.Action).action
        // The failure must surface as ScreenState.ErrorOccurred carrying
        // PresentableAppError.EnrollingDrop; the action's text serves as the failure message.
        assertTrue(shown.toString(), (shown as? ScreenState.ErrorOccurred)?.error is PresentableAppError.EnrollingDrop)
    }

    /**
     * Builds a java.lang.reflect.Proxy for T whose every call throws, so T must be an interface
     * type.
     */
    private inline fun <reified T> unused(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T
}
