/*
 * Returns, for a call site picked by an integer kind, a view model factory, a log message string
 * or the result of a side effect, all from one zero-argument function object. Each instance keeps
 * its kind and an untyped receiver and argument fixed at construction. Every call to invoke reads
 * them again and casts them to the types the chosen branch expects. Factory branches resolve a
 * lazily supplied owner first and cast the receiver only when that owner gives no default factory.
 * Message branches only build text, and one branch passes the argument to a listener.
 */
package app.callbacks2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import batches.BatchData
import com.moengage.integrationverifier.internal.IntegrationVerificationActivity
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.ralbeZaFragment.helpButtons.HelpButtonsSheetFragment
import com.elmerio.features.ralbeZaFragment.paymentDisableDialog.PaymentDisableSheetFragment
import com.elmerio.features.intro.IntroFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.cart.subControllers.DateWebViewSheetFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.features.store.categories.CategoriesFragment
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.externalLinks.ExternalLinksWebViewFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import identity.UniqueIdHandler
import kotlin.jvm.internal.Lambda
import listeners.ListenerHolder
import text.StringBuilderUtil

/**
 * Several small lambdas in one class; [kind] selects the body. Most bodies resolve a view model
 * factory from the lazily obtained owner and fall back to the fragment's default factory.
 */
class FactoryLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Lambda<Any>(0), Function0<Any> {

    /**
     * The suppression covers the casts to Lazy<ViewModelStoreOwner>, whose type argument is erased
     * at runtime and so is not checked by the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Values 0 to 28 have their own branches, and any other value, negative ones included,
        // falls to the else branch. A receiver or argument of the wrong type for the chosen kind
        // makes a cast throw; no branch returns a fallback value instead.
        return when (kind) {
            // The owner's factory wins when the owner implements
            // HasDefaultViewModelProviderFactory. Otherwise the elvis falls back to the receiver's
            // own default factory, so the receiver cast runs only in that case. Example: a plain
            // ViewModelStoreOwner without that interface yields the AddCouponSheetFragment
            // factory.
            0 -> {
                // Reading value forces the Lazy on its first use, so the owner is initialized here
                // at call time and not when this lambda was constructed.
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as AddCouponSheetFragment).defaultViewModelProviderFactory
            }
            // Kinds 1 to 9 repeat the owner-first lookup of kind 0, and only the fallback receiver
            // type changes.
            1 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as DateWebViewSheetFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as DeleteCartProductSheetFragment).defaultViewModelProviderFactory
            }
            3 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as OrderOptionsSheetFragment).defaultViewModelProviderFactory
            }
            4 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as SpecialOfferSheetFragment).defaultViewModelProviderFactory
            }
            5 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as SpecialPriceSheetFragment).defaultViewModelProviderFactory
            }
            6 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as SpecialPriceSuccessSheetFragment).defaultViewModelProviderFactory
            }
            7 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as UploadImagesSheetFragment).defaultViewModelProviderFactory
            }
            8 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as WriteNoteSheetFragment).defaultViewModelProviderFactory
            }
            9 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as SizeGuideDetailsFragment).defaultViewModelProviderFactory
            }
            // The argument must be a BatchData, whose batchId is appended to the log text, and the
            // receiver is ignored.
            10 -> "InApp_8.7.1_TestInAppHelper syncData() : Syncing batch, batch-id: " + (argument as BatchData).batchId
            // Kind 11 returns to the factory pattern. A wrong receiver type goes unnoticed while
            // the owner supplies its own default factory.
            11 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as BranchesSheetFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CategoriesFragment).defaultViewModelProviderFactory
            }
            // Kotlin string concatenation accepts any argument, and a null is rendered as the text
            // null, so this branch cannot fail on the argument's type.
            13 -> "Core_AuthorityHandler updateAuthorityFromServer(): new authorities " + argument
            14 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ProductOptionSheetFragment).defaultViewModelProviderFactory
            }
            // Unlike the plain concatenation branches, this one casts the argument to String, so a
            // null or non-string argument throws.
            15 -> {
                val builder = StringBuilder("Core_Properties processObjectAttribute() : Passed datatype for ")
                // The helper gets the builder, the name and the closing phrase, and whatever it
                // returns becomes the lambda's result.
                StringBuilderUtil.appendAndBuild(builder, argument as String, " isn't supported.")
            }
            16 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ForceUpdateMobileNumberSheetFragment).defaultViewModelProviderFactory
            }
            17 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as CustomDesignCategoriesFragment).defaultViewModelProviderFactory
            }
            18 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as DefaultCategoriesFragment).defaultViewModelProviderFactory
            }
            // The argument is passed unchanged to the holder's onEvent, and this is the only
            // branch that acts instead of building a value.
            19 -> {
                (receiver as ListenerHolder).onEvent(argument)
                // invoke must return a non-null Any, so the branch ends with Unit rather than with
                // whatever onEvent yields.
                Unit
            }
            // Kinds 20 to 23 use the same owner-first factory lookup, each with its own fallback
            // fragment type.
            20 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as HelpButtonsSheetFragment).defaultViewModelProviderFactory
            }
            21 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as ExternalLinksWebViewFragment).defaultViewModelProviderFactory
            }
            22 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as SelectColorBottomSheetFragment).defaultViewModelProviderFactory
            }
            23 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as SelectOptionBottomSheetFragment).defaultViewModelProviderFactory
            }
            // Kinds 24 and 25 only concatenate the argument into text, so any value, null
            // included, is accepted and the receiver is unused.
            24 -> "Core_EncryptionHandler onStorageEncryptionDisabled() : Storage Encryption is disabled, will clear the shared pref: " + argument
            25 -> "Core_MigrationHandler getCurrentSharedPreference(): currentState = " + argument
            // The message prefix is a field read from the receiver, so here the receiver must be
            // an IntegrationVerificationActivity or the cast throws.
            26 -> (receiver as IntegrationVerificationActivity).d + " onChanged() : Result: " + argument
            // Kind 27 follows the factory pattern with PaymentDisableSheetFragment as the
            // fallback.
            27 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as PaymentDisableSheetFragment).defaultViewModelProviderFactory
            }
            // The shape matches kind 26, but the prefix is the handler's tag field and the
            // argument is only concatenated.
            28 -> (receiver as UniqueIdHandler).tag + " copyUniqueIdToPreference() : " + argument
            else -> {
                // This branch catches every unmatched kind and resolves an IntroFragment factory.
                // It throws when the owner lacks a default factory and the receiver is some other
                // type.
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as IntroFragment).defaultViewModelProviderFactory
            }
        }
    }
}
