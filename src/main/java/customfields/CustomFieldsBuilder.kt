package customfields

import app.fieldconfig.CustomFieldConfiguration
import zendesk.support.CustomField

/** Fills a support ticket's custom fields with what the app knows of the user who files it. */
object CustomFieldsBuilder {
    /** The support account's custom ticket fields, by id. */
    enum class Field(val id: Long) {
        VersionName(1L),
        WalletAddress(2L),
        Email(3L),
        PublicKeyId(4L),
        FeatureFlags(5L),
        ExternalDeviceId(6L),
        ExplorerLink(7L),
        AnalyticsLink(8L),
    }

    /**
     * A field for each known value; unknown (null) ones are left out. The explorer link points at
     * the wallet address, the analytics link at the device.
     */
    @Suppress("LongParameterList")
    fun build(
        versionName: String,
        userId: String?,
        userEmail: String?,
        userName: String?,
        activeFeatureFlags: String,
        customValues: CustomFieldConfiguration,
        externalDeviceId: String,
    ): List<CustomField> =
        listOfNotNull(
            Field.VersionName to versionName,
            Field.WalletAddress to userId,
            Field.Email to userEmail,
            Field.PublicKeyId to userName,
            Field.FeatureFlags to activeFeatureFlags,
            Field.ExternalDeviceId to externalDeviceId,
            Field.ExplorerLink to userId?.let { "${customValues.polygonscanUrl.trimEnd('/')}/address/$it" },
            Field.AnalyticsLink to "${customValues.brimelioUrl.trimEnd('/')}/$externalDeviceId",
        ).mapNotNull { (field, value) -> value?.let { CustomField(field.id, it) } }
}
