/*
 * Turns the activities state into the activity list view state. Empty and loading states map one
 * to one. In a loaded state each activity becomes a list item with a localized title chosen by
 * kind and direction, a formatted date, and an amount text that prefers the USD value over the
 * token amount. The paging data decides whether the loader row shows.
 */
package app.screens

import activities.ActivitiesState
import app.activity.formatting.ActivityFormatter
import app.activity3.ActivityListItem
import app.activity3.ActivityListState
import app.activity5.Direction as ActivityDirection
import app.activity5.PendingKind
import app.collections.toActionList
import app.text2.parseFloatOrZero
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import java.math.RoundingMode

public class ActivityListStateMapper(
  private val receiver: ActivityFormatter
) : Function1<ActivitiesState, ActivityListState> {
  override fun invoke(p1: ActivitiesState): ActivityListState {
    return when (p1) {
      is ActivitiesState.NoActivities -> ActivityListState.Empty
      is ActivitiesState.Loading -> ActivityListState.Loading
      is ActivitiesState.ActivitiesLoaded -> {
        // Item order follows the source list, and each item is mapped independently.
        val mappedItems = p1.activities.map { activity ->
          val id = activity.id
          val title = when (activity.type) {
            PendingKind.Drop -> receiver.stringResolver.format(R.string.Activity_List_Source_Label_Drop, activity.tokenName)
            PendingKind.Exchange.Purchased -> receiver.stringResolver.format(R.string.Activity_List_Source_Label_Purchased, activity.tokenName)
            PendingKind.Exchange.Sold -> receiver.stringResolver.format(R.string.Activity_List_Source_Label_Sold, activity.tokenName)
            // Only direct transfers look at direction, because incoming and outgoing use different
            // title strings.
            PendingKind.Transfer.Direct -> when (activity.direction) {
              ActivityDirection.INCOMING -> {
                receiver.stringResolver.format(R.string.Activity_Details_Incoming_Title,
                    activity.tokenName)
              }
              ActivityDirection.OUTGOING -> {
                receiver.stringResolver.format(R.string.Activity_Details_Outgoing_Title,
                    activity.tokenName)
              }
              // An unknown direction gives an empty title here, while an unknown kind gives "--".
              ActivityDirection.UNKNOWN -> ""
            }
            PendingKind.Transfer.Withdrawal -> receiver.stringResolver.format(R.string.Activity_List_Source_Label_Withdrawal, activity.tokenName)
            PendingKind.Transfer.Deposit -> receiver.stringResolver.format(R.string.Activity_List_Source_Label_Deposited, activity.tokenName)
            // Claim and Bonus reuse the Drop label.
            PendingKind.Claim -> receiver.stringResolver.format(R.string.Activity_List_Source_Label_Drop, activity.tokenName)
            PendingKind.Bonus -> receiver.stringResolver.format(R.string.Activity_List_Source_Label_Drop, activity.tokenName)
            // Welcome grants take no token name, so this is the one plain getString lookup.
            PendingKind.WelcomeGrant -> receiver.stringResolver.getString(R.string.Activity_List_Source_Label_Welcome_Grant)
            PendingKind.Unknown -> "--"
            // The other kinds (swaps, conversions, trades, ...) have no source label here either.
            else -> "--"
          }
          val dateString = receiver.dateFormatter.format(activity.createdAt)
          val state = activity.status
          // True only when the parsed USD amount is below zero; for example "-3.50" gives true and
          // "12" gives false.
          val isNegativePrice = activity.amountInUSD.parseFloatOrZero() < 0.0f
          val primaryColor = activity.primaryColor
          val direction = activity.direction
          // "--" appears only when both the USD text is blank and the token amount is empty. This
          // branch skips the direction step, so the placeholder never gets a minus sign.
          val amountInUSD = if (activity.amountInUSD.isBlank() && activity.fromTokenAmount.isEmptyAmount) {
            "--"
          } else {
            when {
              activity.amountInUSD.isBlank() -> {
                // With a blank USD text, WLD amounts are rounded to four decimals (1.234567
                // becomes 1.2346), while other tokens print their full plain value without
                // exponent notation.
                if (WalletTokens.TokenSymbol.isWLD(activity.currency.value)) {
                  val rounded = activity.fromTokenAmount.value.setScale(4, RoundingMode.HALF_UP)
                  "$rounded ${activity.currency}"
                } else {
                  val plain = activity.fromTokenAmount.value.toPlainString()
                  "$plain ${activity.currency}"
                }
              }
              else -> "\$${activity.amountInUSD}"
            }.let { result ->
              when (direction) {
                ActivityDirection.OUTGOING -> "-$result"
                ActivityDirection.INCOMING, ActivityDirection.UNKNOWN -> result
              }
            }
          }
          ActivityListItem(
              id,
              title,
              dateString,
              state,
              isNegativePrice,
              primaryColor,
              activity.icon,
              amountInUSD,
              direction
          )
        }
        // The loader row shows only while more activities are loading and the end has not been
        // reached.
        ActivityListState.Loaded(
            items = mappedItems.toActionList(),
            showLoader = p1.pagingData.isLoadingMoreActivities &&
                !p1.pagingData.isEndReached
        )
      }
    }
  }
}
