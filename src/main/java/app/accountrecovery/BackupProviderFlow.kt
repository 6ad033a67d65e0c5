package app.accountrecovery

import account.AccountType
import accountrecovery.RecoveryAction
import app.backup.flow.NavigationAction
import app.migration3.MigrationFlow
import app.migration3.StartLorleLiaFlowAction
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.batch
import effects.effectOf
import effects.suspendEffect

/**
 * Builds the effect for the account type picked by the user.
 */
internal suspend fun EffectScope.backupProviderFlow(
    accountType: AccountType,
    accountTypePickerBlocConfigProvider: AccountTypePickerBloc
): StoreEffect = when (accountType) {
    // SetWorking for Google Drive is listed ahead of the cloud restore effect in the same batch.
    AccountType.GoogleDrive -> batch(
        effectOf { RecoveryAction.AccountTypeAction.SetWorking(AccountType.GoogleDrive) },
        suspendEffect(
            { CloudBackupRestoreEffect(accountTypePickerBlocConfigProvider)() }
        )
    )
    AccountType.LegacyWeb -> {
        // Login state is read once, before the batch is built. Logged-in users get the Available
        // migration flow and everyone else gets FlowState.
        val isLoggedIn = accountTypePickerBlocConfigProvider.isUserLoggedIn.execute().unwrap()
        val migrationFlow = if (isLoggedIn) {
            MigrationFlow.Available
        } else {
            MigrationFlow.FlowState
        }
        batch(
            effectOf { RecoveryAction.AccountTypeAction.SetWorking(AccountType.LegacyWeb) },
            effectOf {
                StartLorleLiaFlowAction(
                    flowType = migrationFlow
                )
            }
        )
    }
    // Picking LegacyOrb yields no effect, so this choice dispatches nothing.
    AccountType.LegacyOrb -> StoreEffect.NoEffect
    // A new account skips recovery and goes straight to settings home.
    AccountType.NewAccount -> {
        effectOf {
            NavigationAction.GoToSettingsHome
        }
    }
    // iCloud is listed disabled (its button cannot be pressed) and the lost World ID option starts
    // no restore of its own, so neither yields an effect here.
    AccountType.ICloud, AccountType.LostWorldID -> StoreEffect.NoEffect
}
