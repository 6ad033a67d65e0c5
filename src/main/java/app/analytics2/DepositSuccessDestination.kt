package app.analytics2

/**
 * Where a deposit's success deep link (/app?depositSuccess=true) leads: the landing reducer
 * navigates here, and the deposit reducer answers it.
 */
object DepositSuccessDestination
