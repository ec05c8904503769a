/*
 * Builds a rounded, themed card that stacks a title text view above a vertical RecyclerView of
 * menu rows, and assembles the logged-in account section shown in it. The init block creates and
 * styles the title, adapter and list, then sizes, pads and colours the card itself. The injected
 * repositories and settings are read later: buildAccountSection uses login state, tab bar config
 * and store settings, and SectionsLoader reaches into adapter, titleView, recyclerView, scope and
 * the currency and language stores to fill the list.
 */
package app.menu

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import storesettings.MenuAdapter
import app.analytics2.AnalyticsTracker
import app.datastore.AppStateRepository
import app.datastore.CurrencyPrefsWriter
import app.datastore.SchemaPrefsRepository
import app.datastore.UserPreferencesRepository
import app.decorations.DividerItemDecoration
import app.hilt.ui.HiltLinearLayout
import app.util.DimensionUnit
import app.util.LayoutSize
import app.util.StoreSettingsReader
import app.util.applyDimensionUnit
import app.util.createFrameLayoutParams
import app.util.createLinearLayoutParams
import app.util.createRoundedDrawable
import app.util.dpToPx
import app.util.getThemeColor
import app.util.loadTypeface
import app.util.setMargins
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

class MoreMenuView(context: Context) : HiltLinearLayout(context) {

    val titleView: ElmerioTextView
    val adapter: MenuAdapter
    val recyclerView: RecyclerView

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and
     * Dispatchers.Main lets launched work touch the adapter and views directly.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Inject
    lateinit var settingsManager: StoreSettingsReader

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userDataStore: UserPreferencesRepository

    @Inject
    lateinit var schemaDataStore: SchemaPrefsRepository

    @Inject
    lateinit var analyticsEvents: AnalyticsTracker

    @Inject
    lateinit var currencyDataStore: CurrencyPrefsWriter

    @Inject
    lateinit var languageDataStore: AppStateRepository

    internal var onUserItemClick: ((String) -> Unit)? = null
    internal var argOnItemClick: ((StoreAbout, StoreAbout.ContactType) -> Unit)? = null

    init {
        titleView = ElmerioTextView(context, null).apply {
            setTextColor(getThemeColor(this, 2131099818))
            textSize = 12f
            includeFontPadding = false
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            typeface = context.loadTypeface(fontTypeface = FontTypeface.MEDIUM)
            layoutParams = createFrameLayoutParams(width = LayoutSize.FILL, height = LayoutSize.WRAP)
        }

        adapter = MenuAdapter().apply {
            setHasStableIds(true)
            // This reads a lateinit injected field inside init, so analyticsEvents must already be
            // injected when the constructor runs, or Kotlin throws
            // UninitializedPropertyAccessException.
            analyticsEvents = this@MoreMenuView.analyticsEvents
        }

        recyclerView = RecyclerView(context, null).apply {
            setHasFixedSize(true)
            // Keeps up to 20 off-screen rows bound before they go back to the shared recycled
            // pool.
            setItemViewCacheSize(20)
            setPadding(0, dpToPx(4f), 0, 0)
            adapter = this@MoreMenuView.adapter
            i(DividerItemDecoration(context))
            // A LinearLayoutManager with default arguments lays rows out vertically.
            layoutManager = LinearLayoutManager(context)
            layoutParams = createLinearLayoutParams(width = LayoutSize.FILL, height = LayoutSize.WRAP)
        }

        orientation = VERTICAL
        addView(titleView)
        addView(recyclerView)

        // The card's own layout params are set here, before the margins call below.
        layoutParams = createFrameLayoutParams(width = LayoutSize.FILL, height = LayoutSize.WRAP)

        val padding = dpToPx(12f)
        val padding16 = dpToPx(16f)
        setPadding(padding, padding16, padding, padding16)

        // Gives the card 12dp left and right margins, a 16dp top margin and no bottom margin.
        setMargins(padding, padding16, padding, 0)

        val backgroundColor = getThemeColor(this@MoreMenuView, 2131100976)
        // Despite its name, this is an 8dp length used only as the card's corner radius.
        val itemBackground = applyDimensionUnit(8f, DimensionUnit.DP)
        background = createRoundedDrawable(
            cornerRadius = itemBackground,
            color = backgroundColor
        )
    }

    /**
     * Returns an empty, titled section when the user is logged out, so SectionsLoader hides both
     * title and list. Each tab-based shortcut is added only if the tab bar is null or has no tab
     * of that type. For example, tabs [Orders, Home] skip orders but add wish list and
     * notifications. Rows keep a fixed order, and their negative itemIds (-1, -2, -3, -5) keep
     * them distinct from each other and from the about-section rows (-6 to -11).
     */
    internal suspend fun buildAccountSection(): StoreAbout {
        val section = StoreAbout()
        val items = arrayListOf<StoreAbout>()
        section.name = languageWords.pages.profile["personal_profile"]

        // first() suspends until the flow emits its first value and throws NoSuchElementException
        // if the flow completes without emitting.
        val loggedIn = userDataStore.getLoginTokenFlow().first()
        if (loggedIn) {
            if (appData.tabBar?.tabs?.find { it.type == ScreenType.Orders } == null) {
                items.add(
                    StoreAbout(
                        id = "orders",
                        itemId = -1,
                        hexIcon = 61728,
                        title = languageWords.common.titles["orders"]
                    )
                )
            }

            if (appData.tabBar?.tabs?.find { it.type == ScreenType.Wishlist } == null) {
                items.add(
                    StoreAbout(
                        id = "wish_list",
                        itemId = -2,
                        hexIcon = 60943,
                        title = languageWords.common.titles["wishlist"]
                    )
                )
            }

            // A missing settings, store or storeSettings object counts as rating being off,
            // because only an explicit true passes.
            if (settingsManager.settings?.store?.storeSettings?.ratingEnabled == true) {
                items.add(
                    StoreAbout(
                        id = "rating",
                        itemId = -3,
                        hexIcon = 61835,
                        title = languageWords.common.titles["rating"]
                    )
                )
            }

            if (appData.tabBar?.tabs?.find { it.type == ScreenType.Notification } == null) {
                items.add(
                    StoreAbout(
                        id = "notifications",
                        itemId = -5,
                        hexIcon = 61330,
                        title = languageWords.common.titles["notifications"]
                    )
                )
            }
        }

        section.items = items
        return section
    }
}
