package app.worldid.card

/**
 * Pure reducer of the World ID card slice: loading the card starts from the verified flag it is
 * given; the loaded data replaces every field.
 */
fun reduce(state: WorldIdCardState, action: Any): WorldIdCardState =
    when (action) {
        is CardState.LoadCardData -> state.copy(isUserVerified = action.initialIsUserVerified)
        is CardState.DataLoaded -> WorldIdCardState.create(
            marbleData = action.marbleData,
            verifiedAt = action.verifiedAt,
            createdAt = action.createdAt,
            walletAddress = action.wallet,
            isUserVerified = action.isVerified,
            isPhoneNumberVerified = action.isPhoneVerified,
        )
        else -> state
    }
