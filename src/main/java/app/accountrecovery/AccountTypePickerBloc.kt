/*
 * Turns account-type actions of the recovery flow into store effects. Loading builds the list of
 * restore options and dispatches it back as AvailableAccountTypesLoaded. A recovery click hands
 * the chosen type and this bloc to ConfirmationScreen. Failed calls the InvalidateCloudBackupCache
 * dependency before running CloudBackupRestoreEffect. The internal dependencies are read by effect
 * classes that receive the bloc, as CloudBackupRestoreEffect does with
 * loadActiveCloudBackupAccount.
 */
package app.accountrecovery

import accountrecovery.AccountTypeData
import accountrecovery.ActivationStatus
import accountrecovery.AppAccessState
import accountrecovery.RecoveryAction.AccountTypeAction
import account.AccountType
import accounts.AccountPreviewSource
import accounts.AccountPreviewsRepository
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.cloudbackup.GetCloudBackupStatus
import app.cloudbackup.InvalidateCloudBackupCache
import app.functional.Either
import app.login.WalletAccessCheck
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.store.middleware.unwrap
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import effects.catchingEffect
import effects.dispatch
import effects.suspendEffect
import javax.inject.Inject
import user.lorlelia.IsLorleLiaPending

class AccountTypePickerBloc
@Inject
constructor(
    private val isLegacyMigrationAvailable: IsLorleLiaPending,
    internal val loadActiveCloudBackupAccount: GetCloudBackupStatus,
    private val openCloudBackupAccountSelection: InvalidateCloudBackupCache,
    internal val getAccountPreviews: AccountPreviewsRepository,
    internal val getAccountFromPreview: AccountPreviewSource,
    private val getString: Strings,
    internal val logger: Logger2,
    internal val isUserLoggedIn: WalletAccessCheck,
) : Reducer<AppAccessState> {
    // Maps each action to a store effect without building a new state; any action it does not
    // recognise, including those of other groups, yields NoEffect.
    override fun reduce(state: AppAccessState, action: Any): StoreEffect =
        when (action) {
            AccountTypeAction.Loading ->
                suspendEffect {
                    // buildAccountTypeOptions is a suspend function, so it can only run inside the
                    // suspendEffect block.
                    val options = buildAccountTypeOptions()
                    dispatch {
                        AccountTypeAction.AvailableAccountTypesLoaded(options)
                    }
                }
            // Refresh, Back and Cancelled each dispatch one fixed navigation action and read no
            // state.
            AccountTypeAction.Refresh -> dispatch { NavigationAction.GoToIntro }
            AccountTypeAction.Back -> dispatch { NavigationAction.GoToTimeline }
            is AccountTypeAction.RecoveryClicked ->
                suspendEffect(
                    ConfirmationScreen(
                        accountType = action.accountType,
                        bloc = this@AccountTypePickerBloc,
                    )
                )
            // The InvalidateCloudBackupCache dependency runs first; if unwrap throws, the block
            // ends before the restore step, so no restore is attempted.
            AccountTypeAction.Failed ->
                catchingEffect {
                    openCloudBackupAccountSelection().unwrap()
                    // CloudBackupRestoreEffect reads this bloc's internal dependencies to look up
                    // the active cloud backup account.
                    suspendEffect { CloudBackupRestoreEffect(this@AccountTypePickerBloc)() }
                }
            AccountTypeAction.Cancelled -> dispatch { NavigationAction.GoToHome }
            else -> NoEffect
        }

    // Builds the restore options in a fixed order; the list has three entries, or four when the
    // legacy-migration check returns Right(true). For example, a Left result yields GoogleDrive,
    // ICloud, LostWorldID.
    private suspend fun buildAccountTypeOptions(): List<AccountTypeData> {
        val options = mutableListOf<AccountTypeData>()
        options +=
            AccountTypeData(
                type = AccountType.GoogleDrive,
                image = R.drawable.ic_android_account,
                title = getString.getString(R.string.Restore_Account_Type_Google_Title),
                subtitle = getString.getString(R.string.Restore_Account_Type_Google_Subtitle),
                buttonTitle = getString.getString(R.string.Restore_Account_Type_Google_Button_Title),
                status = ActivationStatus.Enabled,
            )

        // A failed lookup is treated as "no legacy migration available".
        val legacyMigrationAvailable =
            when (val result = isLegacyMigrationAvailable()) {
                is Either.Right -> result.value
                is Either.Left -> false
            }
        // When present, this entry always sits between GoogleDrive and ICloud, so the positions of
        // the later entries depend on this check.
        if (legacyMigrationAvailable) {
            options +=
                AccountTypeData(
                    type = AccountType.LegacyWeb,
                    image = R.drawable.ic_legacy_web_account,
                    title = getString.getString(R.string.Restore_Account_Type_Legacy_Title),
                    subtitle = getString.getString(R.string.Restore_Account_Type_Legacy_Subtitle),
                    buttonTitle = getString.getString(R.string.Restore_Account_Type_Legacy_Button_Title),
                    status = ActivationStatus.Enabled,
                )
        }

        // ICloud is always listed but with Disabled status, unlike the other entries, which are
        // Enabled.
        options +=
            AccountTypeData(
                type = AccountType.ICloud,
                image = R.drawable.ic_ios_account,
                title = getString.getString(R.string.Restore_Account_Type_ICloud_Title),
                subtitle = getString.getString(R.string.Restore_Account_Type_ICloud_Subtitle),
                buttonTitle = getString.getString(R.string.Restore_Account_Type_ICloud_Button_Title),
                status = ActivationStatus.Disabled,
            )

        options +=
            AccountTypeData(
                type = AccountType.LostWorldID,
                image = R.drawable.ic_orb_outlined,
                title = getString.getString(R.string.Restore_Wallet_Existing_World_ID_Option_Card_Title),
                subtitle = getString.getString(R.string.Restore_Wallet_Existing_World_ID_Option_Card_Subtitle),
                buttonTitle =
                    getString.getString(
                        R.string.Restore_Wallet_Existing_World_ID_Option_Card_Button_Title
                    ),
                status = ActivationStatus.Enabled,
            )

        // Returned as List, so callers cannot add to it through this type.
        return options
    }
}
