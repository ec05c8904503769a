/*
 * Fills in the link urls of the store-about contact and social sections from the store data held
 * by the settings manager. It then hands those sections and several flags to the fragment's
 * settings adapter and shows the list. The action must be a StoreAboutSuccess, because any other
 * type throws on the cast.
 */
package app.settings

import android.view.View
import app.data.UiAction
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.SettingsModel
import com.elmerio.models.StoreAbout
import kotlinx.coroutines.flow.first

class SettingsContactsUpdate(private val fragment: SettingsFragment, private val action: UiAction?) {
    suspend fun run() {
        val data = (action as StoreAboutSuccess).data

        val contactItem = data.find { it.type == StoreAbout.ContactType.ContactLinks }
        val socialItem = data.find { it.type == StoreAbout.ContactType.SocialLinks }

        val contacts = fragment.getSettingsManager().settings?.store?.storeContacts
        val social = fragment.getSettingsManager().settings?.store?.storeSocial

        // When the store has no contact map, the contact section keeps its original items and
        // urls.
        contacts?.let {
            // Each item is looked up by its type name in lowercase, so a Whatsapp type reads the
            // key "whatsapp". Items whose value is missing or blank are dropped from the section.
            contactItem?.items?.mapNotNull { contactItem ->
                contacts[contactItem.type.toString()
                    .lowercase()]?.takeIf { it.isNotBlank() }?.let { contactData ->
                    contactItem.copy(
                        url = when (contactItem.type) {
                            // A Whatsapp value becomes a wa.me link, a phone or mobile value
                            // becomes a tel: link and an email becomes a mailto: link. Other types
                            // keep their existing url.
                            StoreAbout.ContactType.Whatsapp -> "https://wa.me/$contactData"
                            StoreAbout.ContactType.Phone, StoreAbout.ContactType.Mobile -> "tel:$contactData"
                            StoreAbout.ContactType.Email -> "mailto:$contactData"
                            else -> contactItem.url
                        }
                    )
                }
            }?.toCollection(ArrayList()).let {
                contactItem?.items = it
            }
        }

        social?.let {
            // Social values are used as the url directly, with no prefix added.
            socialItem?.items?.mapNotNull { socialItem ->
                social[socialItem.type.toString()
                    .lowercase()]?.takeIf { it.isNotBlank() }?.let { socialData ->
                    socialItem.copy(url = socialData)
                }
            }?.toCollection(ArrayList()).let {
                socialItem?.items = it
            }
        }

        fragment.storeAboutSections = data

        fragment.settingsAdapter.run {
            settings = fragment.getSettingsManager()
            currencySymbol = fragment.currencyDataStore.userCurrency.symbolFlow.value
            languageWords = fragment.languageWords
            canExchange = fragment.getUserDataStore().getLoginTokenFlow().first()
            hasLoyaltyProgram = fragment.getSettingsManager().isLoyaltyProgramEnabled()
            showWallet = fragment.getSettingsManager().getStoreFeatures()
                .contains(SettingsModel.Store.Feature.CUSTOMER_WALLET.value)

            // Three empty entries come before the sections, so section i of data sits at adapter
            // index i + 3.
            storeAboutItems.clear()
            storeAboutItems.add(StoreAbout())
            storeAboutItems.add(StoreAbout())
            storeAboutItems.add(StoreAbout())
            storeAboutItems.addAll(data)

            notifyDataSetChanged()
        }

        // The list becomes visible only after the adapter has been filled and notified.
        fragment.binding?.recyclerView?.visibility = View.VISIBLE
    }
}
