/*
 * Builds the resources settings screen. It makes two link subsections, community and contribute,
 * from ResourcesLinkType entries using the base mapper's titles and links. It also converts both
 * document lists with SettingsMapper.toElements.
 */
package app.screens

import app.settings2.SettingsState
import com.lanbetor.R
import settings.mapper.SettingsMapper
import settings.state.ResourcesLinkType
import settings.state.ResourcesSettingsScreenViewState
import settings.state.ResourcesSubsectionData
import settings.state.ResourcesSubsectionElementData

/**
 * Map a [SettingsState] object to a [ResourcesSettingsScreenViewState] object.
 *
 */
class ResourcesSettingsMapper(private val base: SettingsMapper) : (SettingsState) -> ResourcesSettingsScreenViewState {
    override fun invoke(state: SettingsState): ResourcesSettingsScreenViewState {
        // Loading is inferred only from an empty tfh document list; the foundation list is not
        // checked.
        val isLoading = state.tfhDocumentItems.isEmpty()
        val communitySection = run {
            val sectionTitle = base.stringProvider.getString(R.string.Settings_Community_Screen_Connect_Title)

            // Filtering values() keeps enum declaration order, so the element order follows
            // ResourcesLinkType, not the order in this condition.
            val elements = ResourcesLinkType.values().filter {
                it == ResourcesLinkType.TWITTER || it == ResourcesLinkType.TELEGRAM || it == ResourcesLinkType.DISCORD
            }.map {
                // Every link gets an empty subtitle and the shared hyperlink drawable; the
                // per-type icon comes from SettingsMapper.iconFor and the URL from base.link.
                ResourcesSubsectionElementData(it, base.title(it), "", R.drawable.ic_hyperlink, SettingsMapper.iconFor(it), base.link(it))
            }
            ResourcesSubsectionData(sectionTitle, elements)
        }
        val contributeSection = run {
            val sectionTitle = base.stringProvider.getString(R.string.Settings_Legal_Contribute_Item_Title)
            // Elements are built the same way as above, limited to the operator and GitHub links.
            val elements = ResourcesLinkType.values().filter {
                it == ResourcesLinkType.BECOME_OPERATOR || it == ResourcesLinkType.GITHUB
            }.map {
                ResourcesSubsectionElementData(it, base.title(it), "", R.drawable.ic_hyperlink, SettingsMapper.iconFor(it), base.link(it))
            }
            ResourcesSubsectionData(sectionTitle, elements)
        }

        val sections = listOf(
            communitySection,
            contributeSection
        )

        val foundation = ResourcesSettingsScreenViewState(
            isLoading = isLoading,
            subsectionsData = sections,
            tfhSubsectionTitle = base.stringProvider.getString(R.string.Settings_Legal_World_App_Item),
            foundationSubsectionTitle = base.stringProvider.getString(R.string.Settings_Legal_Foundation_Item),
            tfhSubsectionData = SettingsMapper.toElements(state.tfhDocumentItems),
            foundationSectionsData = SettingsMapper.toElements(state.foundationDocumentItems)
        )
        return foundation
    }
}
