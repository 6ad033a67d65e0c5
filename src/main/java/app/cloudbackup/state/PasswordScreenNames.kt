package app.cloudbackup.state

// The cloud backup password screen reads its view state under these names.

/** The text under the title. */
val EnterCloudBackupPasswordScreenViewState.description: String get() = subtitle

/** The password field's placeholder. */
val EnterCloudBackupPasswordScreenViewState.label: String get() = textFieldLabel

/** Whether the confirm button may be pressed. */
val EnterCloudBackupPasswordScreenViewState.canSubmit: Boolean get() = isEnabled

/** The confirm button's title. */
val EnterCloudBackupPasswordScreenViewState.buttonText: String get() = buttonLabel
