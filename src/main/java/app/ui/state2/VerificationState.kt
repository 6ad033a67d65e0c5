/*
 * Describes a verification flow as data: three string resource ids for the drawer text, a flag
 * saying whether the proof goes on chain, and five suspend callbacks for the start, confirm,
 * precheck, proof and end steps. Nothing here calls these callbacks; whatever drives the flow
 * reads them from the chosen variant. Each variant decides which steps are real by swapping in the
 * no-op stubs, which return StoreEffect.NoEffect or Either.Right(Unit). Full needs a proof
 * handler, an end handler and a Nullifier, and sets proofNeededOnChain to true by default. UIOnly
 * and PreCheckOnly always pass false and fix the proof step to a stub, and UIOnly also fixes the
 * precheck step.
 */
package app.ui.state2

import androidx.annotation.StringRes
import app.functional.Either
import app.identity.Nullifier
import app.identity.ProofResult2
import app.store.middleware.StoreEffect
import com.lanbetor.R
import com.lanbetor.domain.common.error.AppError

/**
 * Sealed type representing the different verification flows.
 */
sealed class VerificationState(
    open val proofNeededOnChain: Boolean,
    open val onStarted: suspend () -> StoreEffect,
    open val onConfirmed: suspend () -> Either<AppError, Unit>,
    open val onPreCheckDone: suspend () -> Either<AppError, Unit>,
    open val onProofGenerated: suspend (ProofResult2.Success) -> Either<AppError, Unit>,
    open val onDone: suspend (ResultState) -> StoreEffect,
) {
    /**
     * Every subclass overrides this with a constructor parameter that has the same default. The
     * overriding getter is the one that gets read, so this initializer only fills the base backing
     * field.
     */
    @StringRes
    open val title: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Title

    /**
     * Overridden the same way as title, so a caller can change the subtitle for a single flow by
     * passing the description argument.
     */
    @StringRes
    open val description: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Subtitle

    /**
     * Confirm button label, overridden per instance in the same way as title and description.
     */
    @StringRes
    open val button: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Confirm_Button

    /**
     * Holds the factory that builds Full from a plain string nullifier and a start step that may
     * be null.
     */
    companion object {
        /**
         * The full flow in the form the drop claim builds it: its start step (null keeps the
         * default one), what to do with the generated proof, what to do when the flow ends, and
         * the external nullifier the proof is scoped to.
         */
        fun FullVerification(
            onStarted: (suspend () -> StoreEffect)?,
            onProofGenerated: suspend (ProofResult2.Success) -> Either<AppError, Unit>,
            onDone: suspend (ResultState) -> StoreEffect,
            externalNullifier: String,
        ): Full =
            if (onStarted == null) {
                // When the start step is null, the argument is left out so that Full's default
                // ::StubResultLambda applies. For example, FullVerification(null, p, d, s) yields
                // a Full that starts with NoEffect, has proofNeededOnChain true, and carries
                // Nullifier(s).
                Full(onProofGenerated = onProofGenerated, onDone = onDone, externalNullifier = Nullifier(externalNullifier))
            } else {
                // A non-null start step is passed straight through. In both branches the title,
                // text, button, confirm and precheck steps keep Full's defaults, and the raw
                // string is wrapped in a Nullifier.
                Full(
                    onStarted = onStarted,
                    onProofGenerated = onProofGenerated,
                    onDone = onDone,
                    externalNullifier = Nullifier(externalNullifier),
                )
            }
    }

    /**
     * Full verification flow
     */
    data class Full(
        @StringRes
        override val title: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Title,
        @StringRes
        override val description: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Subtitle,
        @StringRes
        override val button: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Confirm_Button,
        override val proofNeededOnChain: Boolean = true,
        override val onStarted: suspend () -> StoreEffect = ::StubResultLambda,
        override val onConfirmed: suspend () -> Either<AppError, Unit> = ::UnitSuccessLambda,
        override val onPreCheckDone: suspend () -> Either<AppError, Unit> = ::UnitSuccessLambdaB,
        override val onProofGenerated: suspend (ProofResult2.Success) -> Either<AppError, Unit>,
        override val onDone: suspend (ResultState) -> StoreEffect,
        val externalNullifier: Nullifier,
    ) : VerificationState(
        proofNeededOnChain = proofNeededOnChain,
        onStarted = onStarted,
        onConfirmed = onConfirmed,
        onPreCheckDone = onPreCheckDone,
        onProofGenerated = onProofGenerated,
        onDone = onDone,
    )

    /**
     * Verification flow that only shows the UI, without a real precheck or proof generation
     */
    data class UIOnly(
        @StringRes
        override val title: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Title,
        @StringRes
        override val description: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Subtitle,
        @StringRes
        override val button: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Confirm_Button,
        override val onStarted: suspend () -> StoreEffect,
        override val onConfirmed: suspend () -> Either<AppError, Unit>,
        override val onDone: suspend (ResultState) -> StoreEffect,
    ) : VerificationState(
        proofNeededOnChain = false,
        onStarted = onStarted,
        onConfirmed = onConfirmed,
        onPreCheckDone = ::UnitSuccessLambdaD,
        onProofGenerated = ::UnitSuccessPairLambdaB,
        onDone = onDone,
    )

    /**
     * Verification flow that only runs the precheck, without proof generation
     */
    data class PreCheckOnly(
        @StringRes
        override val title: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Title,
        @StringRes
        override val description: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Subtitle,
        @StringRes
        override val button: Int = R.string.Lanbetor_WorldID_Drawer_InApp_Verification_Confirm_Button,
        override val onStarted: suspend () -> StoreEffect = ::StubResultLambda2,
        override val onConfirmed: suspend () -> Either<AppError, Unit> = ::UnitSuccessLambdaC,
        override val onPreCheckDone: suspend () -> Either<AppError, Unit>,
        override val onDone: suspend (ResultState) -> StoreEffect,
    ) : VerificationState(
        proofNeededOnChain = false,
        onStarted = onStarted,
        onConfirmed = onConfirmed,
        onPreCheckDone = onPreCheckDone,
        onProofGenerated = ::UnitSuccessPairLambda,
        onDone = onDone,
    )
}
