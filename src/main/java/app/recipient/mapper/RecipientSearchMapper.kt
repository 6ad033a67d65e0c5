/*
 * Builds the recipient-selection view state from the payment state and the read-contacts
 * permission. createSearchState first picks a search hint from the permission status, then chooses
 * one content variant: a permission card or an uploading label while the query is empty, otherwise
 * a no-results label or a list of up to four groups built from the loaded search result. Each row
 * gets an avatar, colors, a numeric type code, display text and a selection lambda returning a
 * SendAction computed while mapping. ContactItemMapper supplies contact actions and type codes,
 * while the address and ens mappers only contribute their Strings for titles and subtitles.
 */
package app.recipient.mapper

import app.permissions2.PermissionState
import app.recipients.RecipientContent
import app.recipients.RecipientContent.Recipients as ActionList
import app.recipients.RecipientContent.Recipients.Avatar.Drawable as DrawableAvatar
import app.recipients.RecipientContent.Recipients.Avatar.NameInitials as InitialsAvatar
import app.recipients.RecipientContent.Recipients.Item.Address as AddressItem
import app.recipients.RecipientContent.Recipients.Item.ContactItem as ContactItemRow
import app.recipients.RecipientContent.Group as ContactGroup
import app.recipients.RecipientSelectionViewState
import app.recipients.Search as SearchField
import app.recipients.buildGroup
import app.recipients.colorPairs
import app.send.state.PaymentState
import app.send.state.SearchState
import app.send.state.SendAction
import app.ui.compose2.ColorTokens
import app.utils.getInitials
import clipboard.ClipboardAccess
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import kotlin.math.abs
import kotlinx.collections.immutable.toImmutableList
import permission.PermissionResult.PermissionStatus
import wallet.model.Recipient

/**
 * The three item mappers are used here only through their getString fields, plus
 * ContactItemMapper's companion functions; this class's own getString resolves the hint,
 * permission card, uploading and no-results texts.
 */
class RecipientSearchMapper(
    val getString: Strings,
    val addressItemMapper: AddressItemMapper,
    val ensItemMapper: EnsItemMapper,
    val contactItemMapper: ContactItemMapper,
    val clipboard: ClipboardAccess
) {
    /**
     * Keeps nothing between calls: every call resolves all strings again, reads the permission
     * status and clipboard afresh and returns a new view state, so callers simply call it again
     * after any input changes.
     */
    fun createSearchState(
        paymentState: PaymentState,
        permissionState: PermissionState
    ): RecipientSelectionViewState {
        // Only GRANTED counts as having permission; any other status selects the disabled-contacts
        // hint and, while the query is empty, the permission card below.
        val permissionStatus = permissionState.readContacts.status

        val hintTranslation = if (permissionStatus != PermissionStatus.GRANTED) {
            getString.getString(R.string.P2P_Recipient_Selection_Search_Hint_When_Contacts_Disabled)
        } else {
            getString.getString(R.string.P2P_Recipient_Selection_Search_Hint_When_Contacts_Enabled)
        }

        // The field echoes the current query text, so the shown input always matches
        // searchState.input.
        val searchField =
            SearchField(hint = hintTranslation, value = paymentState.searchState.input)
        // Branch order matters: the missing-permission card outranks the uploading label, and both
        // apply only while the query is empty. As soon as the user types anything, the search
        // result is shown even without contact permission or before the phonebook upload finishes.
        // The permission card's button yields ContactsRefreshed each time it is pressed.
        val recipientContent: RecipientContent = when {
            (permissionStatus != PermissionStatus.GRANTED &&
                    paymentState.searchState.input.isEmpty()) ->
                RecipientContent.ContactPermissionMissing(
                    description = getString.getString(
                        R.string.P2P_Recipient_Selection_Contact_Permission_Card_Description
                    ),
                    buttonText = getString.getString(R.string.P2P_Recipient_Selection_Contact_Permission_Card_Button),
                    buttonAction = { SendAction.ContactsAction.ContactsRefreshed }
                )

            // Reached only with GRANTED permission or a non-empty query; since this branch also
            // needs an empty query, it means granted permission while the phonebook is not yet
            // uploaded.
            !paymentState.phonebookUploaded && paymentState.searchState.input.isEmpty() ->
                RecipientContent.UploadingContacts(
                    label = getString.getString(R.string.P2P_Recipient_Selection_Uploading_Contacts_Label)
                )

            else -> {
                // Used as a value, this when must be exhaustive, so a new SearchResult subtype
                // needs its own branch here before the code compiles.
                val searchResult = when (val result = paymentState.searchState.result) {
                    is SearchState.SearchResult.Loaded -> result
                }

                // NoResults appears only when all four result lists are empty; a single entry in
                // any of them produces the grouped list instead.
                if (searchResult.registeredContacts.isEmpty() &&
                    searchResult.unregisteredContacts.isEmpty() &&
                    searchResult.address.isEmpty() &&
                    searchResult.ens.isEmpty()
                ) {
                    RecipientContent.NoResults(
                        label = getString.getString(R.string.P2P_Recipient_Selection_No_Results_Label)
                    )
                } else {
                    // Groups come in a fixed order: registered contacts, wallet addresses, ens
                    // names, unregistered contacts. The address and ens slots are null when their
                    // lists are empty and listOfNotNull drops them. Registered-contact avatars
                    // take the color pair at abs(name.hashCode()) % colorPairs.size, so the same
                    // name always gets the same colors; with four pairs a hash of -7 gives index
                    // 3. Each row's action is built once while mapping and the selectionAction
                    // lambda just returns that instance.
                    ActionList(
                        groups = listOfNotNull(
                            buildGroup(
                                contacts = searchResult.registeredContacts,
                                title = contactItemMapper.getString.getString(
                                    R.string.P2P_Recipient_Selection_Lanbetor_Contacts_Group_Title
                                ),
                                mapper = { contact ->
                                    val (contentColor, backgroundColor) = colorPairs[abs(contact.name.hashCode()) % colorPairs.size]

                                    val avatar = InitialsAvatar(
                                        nameInitials = contact.name.getInitials(),
                                        color = contentColor
                                    )

                                    val action = ContactItemMapper.createAction(contactItemMapper, contact)

                                    val actionTitle = when (contact.type) {
                                        // Only NOT_LANBETOR rows get the invite label; every
                                        // other account type gets an empty action title.
                                        Recipient.AccountType.NOT_LANBETOR -> contactItemMapper.getString.getString(
                                            R.string.P2P_Recipient_Selection_Invite_Contact_Button_Label
                                        )
                                        else -> ""
                                    }

                                    ContactItemRow(
                                        backgroundColor = backgroundColor,
                                        icon = avatar,
                                        type = ContactItemMapper.typeCode(contactItemMapper, contact.type),
                                        name = contact.name,
                                        actionLabel = actionTitle,
                                        selectionAction = { action }
                                    )
                                }
                            ),
                            if (searchResult.address.isNotEmpty()) {
                                // Each wallet address is styled by variant: NotSupported gets
                                // ic_wallet_not_supported, no tint and the neutral background;
                                // Supported with NOT_LANBETOR gets the outline icon with the
                                // external tint and background; any other Supported type gets
                                // ic_logo_no_padding with the polygonWallet tint and background.
                                // Icon, tint and background come from three separate when blocks
                                // that have to be changed together.
                                ContactGroup(
                                    title = addressItemMapper.getString.getString(
                                        R.string.P2P_Recipient_Selection_Wallet_Address_Group_Title
                                    ),
                                    items = searchResult.address.map { walletAddress ->
                                        val walletIcon = when (walletAddress) {
                                            is Recipient.WalletAddress.NotSupported -> R.drawable.ic_wallet_not_supported
                                            is Recipient.WalletAddress.Supported -> {
                                                when (walletAddress.type) {
                                                    Recipient.AccountType.NOT_LANBETOR -> R.drawable.ic_wallet_outline
                                                    else -> R.drawable.ic_logo_no_padding
                                                }
                                            }
                                        }
                                        val iconTint = when (walletAddress) {
                                            is Recipient.WalletAddress.NotSupported -> null
                                            is Recipient.WalletAddress.Supported ->
                                                when (walletAddress.type) {
                                                    Recipient.AccountType.NOT_LANBETOR -> ColorTokens.externalWalletTint
                                                    else -> ColorTokens.polygonWalletTint
                                                }
                                        }
                                        val bgColor = when (walletAddress) {
                                            is Recipient.WalletAddress.NotSupported -> ColorTokens.neutralBackground
                                            is Recipient.WalletAddress.Supported -> {
                                                when (walletAddress.type) {
                                                    Recipient.AccountType.NOT_LANBETOR -> ColorTokens.externalWalletBackground
                                                    else -> ColorTokens.polygonWalletBackground
                                                }
                                            }
                                        }

                                        // The unsupported-address action carries the user message
                                        // already resolved to text. Supported addresses split by
                                        // account type into three selection actions, each carrying
                                        // the whole address object.
                                        val action = when (walletAddress) {
                                            is Recipient.WalletAddress.NotSupported -> SendAction.ContactsAction.OnNotSupportedAddressSelection(
                                                addressItemMapper.getString.getString(R.string.P2P_Recipient_Selection_Wallet_Address_Not_Supported_User_Message)
                                            )
                                            is Recipient.WalletAddress.Supported -> when (walletAddress.type) {
                                                Recipient.AccountType.PUBLIC -> SendAction.ContactsAction.OnPolygonPublicLanbetorAddressSelection(
                                                    walletAddress
                                                )
                                                Recipient.AccountType.PRIVATE -> SendAction.ContactsAction.OnPolygonPrivateLanbetorAddressSelection(
                                                    walletAddress
                                                )
                                                Recipient.AccountType.NOT_LANBETOR -> SendAction.ContactsAction.OnExternalAddressSelection(
                                                    walletAddress
                                                )
                                            }
                                        }

                                        // The Supported branch of type repeats
                                        // ContactItemMapper.typeCode's numbering, so a change
                                        // there has to be mirrored here and in the ens rows; code
                                        // 4 only ever marks an unsupported address. The title
                                        // reads the address field for NotSupported but
                                        // walletAddress for Supported, and the unsupported
                                        // subtitle passes walletName as the format argument.
                                        AddressItem(
                                            backgroundColor = bgColor,
                                            icon = DrawableAvatar(
                                                id = walletIcon,
                                                tint = iconTint
                                            ),
                                            // 1 public, 2 private, 3 external account, 4 unsupported address
                                            type = when (walletAddress) {
                                                is Recipient.WalletAddress.NotSupported -> 4
                                                is Recipient.WalletAddress.Supported -> when (walletAddress.type) {
                                                    Recipient.AccountType.PUBLIC -> 1
                                                    Recipient.AccountType.PRIVATE -> 2
                                                    Recipient.AccountType.NOT_LANBETOR -> 3
                                                }
                                            },
                                            title = (
                                                    when (walletAddress) {
                                                        is Recipient.WalletAddress.NotSupported -> walletAddress.address.shorten()
                                                        is Recipient.WalletAddress.Supported -> walletAddress.walletAddress.shorten()
                                                    }
                                                    ),
                                            subtitle = when (walletAddress) {
                                                is Recipient.WalletAddress.NotSupported -> addressItemMapper.getString.formatString(
                                                    R.string.P2P_Recipient_Selection_Wallet_Address_Not_Supported_Sufix,
                                                    walletAddress.walletName
                                                )

                                                is Recipient.WalletAddress.Supported -> {
                                                    // Supported addresses get a fixed subtitle, external
                                                    // for NOT_LANBETOR and Polygon otherwise.
                                                    // Unsupported ones are formatted with their
                                                    // walletName.
                                                    when (walletAddress.type) {
                                                        Recipient.AccountType.NOT_LANBETOR -> addressItemMapper.getString.getString(
                                                            R.string.P2P_Recipient_Selection_External_Wallet_Address_Subtitle
                                                        )

                                                        else -> addressItemMapper.getString.getString(
                                                            R.string.P2P_Recipient_Selection_Polygon_Wallet_Address_Subtitle
                                                        )
                                                    }
                                                }
                                            },
                                            selectionAction = { action })
                                    }.toImmutableList()
                                )
                            } else null,
                            if (searchResult.ens.isNotEmpty()) {
                                // Ens rows use the same name-hash color choice as registered
                                // contacts, so an ens name and a contact with the same name get
                                // the same color pair. Every ens row shows its full name
                                // unshortened as title and the same provider subtitle.
                                ContactGroup(
                                    title = ensItemMapper.getString.getString(
                                        R.string.P2P_Recipient_Selection_Ens_Group_Title
                                    ),
                                    items = searchResult.ens.map { ens ->
                                        val (contentColor, backgroundColor) = colorPairs[abs(ens.name.hashCode()) % colorPairs.size]

                                        // The action depends only on the account type, mirroring
                                        // the three-way split used for supported wallet addresses.
                                        val action = when (ens.type) {
                                            Recipient.AccountType.PUBLIC -> SendAction.ContactsAction.OnPublicEnsSelection(ens)
                                            Recipient.AccountType.PRIVATE -> SendAction.ContactsAction.OnPrivateEnsSelection(ens)
                                            Recipient.AccountType.NOT_LANBETOR -> SendAction.ContactsAction.OnExternalEnsSelection(ens)
                                        }

                                        // Type codes follow ContactItemMapper.typeCode's 1/2/3
                                        // numbering but are written inline here rather than
                                        // calling it.
                                        AddressItem(
                                            backgroundColor = backgroundColor,
                                            icon = InitialsAvatar(
                                                nameInitials = ens.name.getInitials(),
                                                color = contentColor
                                            ),
                                            type = when (ens.type) {
                                                Recipient.AccountType.PUBLIC -> 1
                                                Recipient.AccountType.PRIVATE -> 2
                                                Recipient.AccountType.NOT_LANBETOR -> 3
                                            },
                                            title = ens.name,
                                            subtitle = ensItemMapper.getString.getString(
                                                R.string.P2P_Recipient_Selection_Ens_Provider_Name
                                            ),
                                            selectionAction = { action })
                                    }.toImmutableList()
                                )
                            } else null,
                            buildGroup(
                                contacts = searchResult.unregisteredContacts,
                                title = contactItemMapper.getString.getString(
                                    R.string.P2P_Recipient_Selection_Not_Lanbetor_Contacts_Group_Title
                                ),
                                mapper = { contact ->
                                    val avatar = InitialsAvatar(
                                        nameInitials = contact.name.getInitials(),
                                        color = ColorTokens.inviteAvatarColor
                                    )

                                    val action = ContactItemMapper.createAction(contactItemMapper, contact)

                                    ContactItemRow(
                                        backgroundColor = ColorTokens.neutralBackground,
                                        icon = avatar,
                                        type = ContactItemMapper.typeCode(contactItemMapper, contact.type),
                                        name = contact.name,
                                        actionLabel = when (contact.type) {
                                            // Unregistered contacts use the fixed
                                            // inviteAvatarColor and the neutral background rather
                                            // than a name-hashed pair. The invite label is still
                                            // chosen per contact type, so a contact of any other
                                            // type in this list gets an empty label, as in the
                                            // registered group.
                                            Recipient.AccountType.NOT_LANBETOR -> contactItemMapper.getString.getString(
                                                R.string.P2P_Recipient_Selection_Invite_Contact_Button_Label
                                            )

                                            else -> ""
                                        },
                                        selectionAction = { action }
                                    )
                                }
                            )
                        ).toImmutableList()
                    )
                }
            }
        }

        // errorMessage passes straight through from the payment state, and clipboardText holds
        // whatever clipboard.text returns at this moment, captured into the state rather than read
        // later.
        return RecipientSelectionViewState(
            searchField,
            recipientContent,
            errorMessage = paymentState.errorMessage,
            clipboardText = clipboard.text
        )
    }
}
