/*
 * Turns an integer selector into one of many small callback bodies, so that a single Function1
 * type can serve for many lambdas, each bound to one captured object. The constructor fixes the
 * captured object and the selector. Each invoke call casts the captured object and its argument to
 * the types that the chosen branch expects, then runs that branch. Most branches return Unit, but
 * some return a Boolean, a match group, a string, a zip entry or a nullable result for the caller
 * to use. Any selector with no branch of its own, whether above 25 or below 0, falls into the
 * scrolling branch.
 */
package io.intercom.android.sdk.imageloader

import about.StoreAboutAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import bindings.ScrollSectionBinding
import com.elmerio.features.menuTheme.teldeMexSheet.TeldeMexBottomSheetFragment
import com.elmerio.features.menuTheme.teldeMexSheet.ContactUsRestaurantViewModel
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionDetailsSheetFragment
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.features.store.wallet.WalletFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.Currency
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.Tag
import com.elmerio.models.Wallet
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.models.toBaseProductList
import common.ContactsState
import common.ZipEntries
import events.MessageEvent
import helpers.ContactLinks
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.util.zip.ZipInputStream
import keywords.KeywordsInput
import kotlin.jvm.internal.Ref
import lists.ListSelector
import loyalty.PrizeTabsAdapter
import loyalty.TagsAdapter
import menu.MenuSearchCallback
import notify.NotifyMeState
import search.SearchCallback
import search.SearchResultState
import widgets.ClickableRow

/**
 * Single-argument callback whose action is selected by [d] and applied to the captured [e].
 */
class a_2(val e: Any?, val d: Int) : Function1<Any?, Any?> {

    /**
     * A wrong type for e or o throws ClassCastException from the cast, and nothing here catches
     * it, so callers must pair each selector with the captured object its branch expects.
     */
    override fun invoke(o: Any?): Any? {
        return when (d) {
            // The captured view and the drawable are handed on, and the result of that call is
            // returned unchanged.
            0 -> WallpaperLoader.b(e as ImageView, o as Drawable)
            1 -> OverlayPresenter.b(e as OverlayPresenter, o as AppConfig)
            2 -> {
                // A null string does nothing, and so does a fragment that is not attached, because
                // it has no context.
                val s = o as String?
                if (s != null) {
                    val context = (e as TeldeMexBottomSheetFragment).context
                    if (context != null) {
                        ContactLinks.open(context, s)
                    }
                }
                Unit
            }
            3 -> {
                val theResponse = o as ResponseListModel<*>
                // A response whose data is null becomes a state holding an empty list, not null.
                val state = ContactsState(theResponse.data ?: ArrayList())
                (e as ContactUsRestaurantViewModel).setState(state)
                Unit
            }
            4 -> {
                val tab = o as LoyaltyProgram.Prize
                val id = tab.id
                // Acts as a predicate. For example, a prize with id 5 and an allPrize with id 5
                // gives true, and any other id gives false.
                id == (e as PrizeTabsAdapter).allPrize.id
            }
            5 -> {
                val theTag = o as Tag
                (e as TagsAdapter).onTagClick?.invoke(theTag)
                Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val response = o as ResponseListModel<Product>
                // A missing pagination falls back to a default instance. It is assigned before the
                // new state is set.
                val pagination = response.pagination ?: BaseModel.Pagination()
                val viewModel = e as SearchViewModel
                viewModel.pagination = pagination
                // Null data or null filters become empty lists, and the third list is always
                // passed in empty.
                viewModel.setState(
                    SearchResultState(
                        toBaseProductList(response.data ?: ArrayList()),
                        response.filters ?: ArrayList(),
                        ArrayList()
                    )
                )
                Unit
            }
            7 -> {
                val index = o as Int
                (e as MatchGroupCollection)[index]
            }
            8 -> {
                val line = o as String
                val indent = e as String
                // Blank lines become at least as long as the indent, other lines get it prepended
                if (line.isBlank()) {
                    // Example with an indent of four spaces: a blank line of two spaces becomes
                    // the indent, a blank line of six spaces stays as it is, and "x" becomes four
                    // spaces followed by "x".
                    if (line.length < indent.length) indent else line
                } else {
                    indent + line
                }
            }
            9 -> {
                val value = o as Boolean
                (e as SearchCallback).invoke(value)
                Unit
            }
            10 -> {
                val text = o as String
                (e as SearchCallback).invoke(text)
                Unit
            }
            11 -> {
                o as View
                (e as ClickableRow).onClick?.invoke()
                Unit
            }
            12 -> {
                val response = o as BaseModel
                val event = MessageEvent(response.message)
                val viewModel = e as NotifyMeSheetViewModel
                // The message event is sent before the state changes to Submitted.
                viewModel.sendEvent(event)
                viewModel.setState(NotifyMeState.Submitted)
                Unit
            }
            13 -> {
                val product = o as BaseProduct?
                if (product != null) {
                    val id = product.id
                    val viewModel = (e as MenuSearchFragment).viewModel
                    viewModel.request(viewModel.repository.getProduct(id), MenuSearchCallback(viewModel, 1))
                }
                Unit
            }
            14 -> {
                val about = o as StoreAbout
                (e as StoreAboutAdapter).onAboutClick?.invoke(about)
                Unit
            }
            15 -> {
                o as View
                val input = e as KeywordsInput
                val callback = input.onKeywordsChanged
                if (callback != null) {
                    // Comma separated entries without '|' characters, trailing empty entries dropped
                    val keywords = input.text.trim().toString().split(",")
                        .map { it.replace("|", "").trim() }
                        .dropLastWhile { it.isEmpty() }
                    // Example: the text " a|b, c ,," gives ["ab", "c"]. Only trailing empty
                    // entries are dropped, so "a,,b" keeps its middle empty entry. Nothing is
                    // split when no callback is set.
                    callback.invoke(keywords)
                }
                Unit
            }
            16 -> {
                o as Currency
                (e as SettingsCurrencySheetFragment).dismissAllowingStateLoss()
                Unit
            }
            17 -> {
                o as SchemaModel.Supported
                (e as SettingsLanguageSheetFragment).dismissAllowingStateLoss()
                Unit
            }
            18 -> {
                val about = o as StoreAbout
                val fragment = e as SettingsOptionsSheetFragment
                // The route comes from the fragment's selectedAbout, not from the clicked item. A
                // null selection returns null, Pages calls onPagesClick, and any other type calls
                // onContactClick, each given the clicked item.
                val type = (fragment.selectedAbout.value as StoreAbout?)?.type
                if (type == null) {
                    null
                } else if (type == StoreAbout.ContactType.Pages) {
                    fragment.onPagesClick?.invoke(about) as Unit?
                } else {
                    fragment.onContactClick?.invoke(about) as Unit?
                }
            }
            19 -> {
                // The argument must be non-null, or a NullPointerException is thrown, but it is
                // not otherwise used. The result is the stream's next entry, which is null once
                // the entries run out.
                o!!
                ((e as ZipEntries).stream as ZipInputStream).nextEntry
            }
            20 -> {
                // The flag persists across calls. The first null argument sets it and returns
                // false, so only one null is ever rejected. For example, inputs a, null, null give
                // true, false, true.
                val found = e as Ref.BooleanRef
                if (!found.element && o == null) {
                    found.element = true
                    false
                } else {
                    true
                }
            }
            21 -> {
                o as View
                (e as CancelOrderSheetFragment).dismissAllowingStateLoss()
                Unit
            }
            22 -> {
                o as View
                (e as OrderOptionDetailsSheetFragment).dismissAllowingStateLoss()
                Unit
            }
            23 -> {
                val list = o as ArrayList<*>
                (e as ListSelector).onSelected?.invoke(list)
                Unit
            }
            24 -> {
                val transaction = o as Wallet.WalletTransactionData
                // The transaction goes into the bundle under the key "transaction" for the
                // navigation call.
                val bundle = bundleOf("transaction" to transaction)
                (e as WalletFragment).navigate(2131361971, bundle)
                Unit
            }
            25 -> {
                o as View
                (e as ReportCommentSheetFragment).dismissAllowingStateLoss()
                Unit
            }
            else -> {
                o as View
                val binding = e as ScrollSectionBinding
                // The view's top is measured relative to its parent, so the scroll reaches the
                // section's top edge, with x fixed at 0.
                binding.scrollView.smoothScrollTo(0, binding.section.top)
                Unit
            }
        }
    }
}
