/*
 * Acts as a zero-argument function whose result depends on a fixed mode and one stored target.
 * Many modes hand back the target cast to a specific fragment type. Paired modes call another
 * provider, or a fragment supplier for mode 0, and cast the result to ViewModelStoreOwner, so
 * providers can be chained. Other modes build message strings from the target or pass its
 * serialized form under a label, and unlisted modes return a holder's value.
 */
package app.callbacks2;

import androidx.lifecycle.ViewModelStoreOwner;

import app.producers.FragmentSupplier;
import app.values.ValueHolder;

import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar;
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment;
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment;
import com.elmerio.features.store.cart.subControllers.OrderOptionsSheetFragment;
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment;
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment;
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment;
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment;
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment;
import com.elmerio.features.store.categories.CategoriesFragment;
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment;
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Value producers shared by several screens; {@code mode} selects which one runs. */
public final class ResultProvider extends Lambda implements Function0 {
    /**
     * Chooses the branch of invoke and never changes after construction.
     */
    public final int mode;
    public final Object target;

    /**
     * super(0) records an arity of zero, matching invoke, which takes no arguments.
     */
    public ResultProvider(Object target, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The supplier is called on every invoke, and a result that is not a
                // ViewModelStoreOwner throws ClassCastException here.
                return (ViewModelStoreOwner) ((FragmentSupplier) target).invoke();
            case 1:
                return (DeleteCartProductSheetFragment) target;
            case 2:
                // The inner provider is evaluated afresh on each call, so nothing is cached, and
                // its result must be a ViewModelStoreOwner or the cast fails.
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 3:
                return (OrderOptionsSheetFragment) target;
            case 4:
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 5:
                return (SpecialOfferSheetFragment) target;
            case 6:
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 7:
                return (SpecialPriceSheetFragment) target;
            case 8:
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 9:
                return (SpecialPriceSuccessSheetFragment) target;
            case 10:
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 11:
                return (UploadImagesSheetFragment) target;
            case 12:
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 13:
                return (WriteNoteSheetFragment) target;
            case 14:
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 15:
                return (SizeGuideDetailsFragment) target;
            case 16:
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 17:
                // Serializes the target with its companion serializer and passes that, labelled
                // "ResponseSuccess", to a further call. Mode 18 does the same with the label
                // "ResponseFailure".
                return hi.e_2.c(new D9.d_2("ResponseSuccess",
                        x9.f_2.b(S9.m_2.Companion.serializer(), (S9.m_2) target)));
            case 18:
                return hi.e_2.c(new D9.d_2("ResponseFailure",
                        x9.f_2.b(S9.j_2.Companion.serializer(), (S9.j_2) target)));
            case 19:
                // Modes 19 and 20 build log text by appending the target's string form to a fixed
                // prefix.
                return "InApp_8.7.1_TestInAppEventHelper trackSessionTerminationEvent(): Session Termination Reason "
                        + (Ga.l_2) target;
            case 20:
                return "InApp_8.7.1_TestInAppEventHelper trackTestInAppEvent(): " + (Ka.f_2) target;
            case 21:
                return (BranchesSheetFragment) target;
            case 22:
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 23:
                return (CategoriesFragment) target;
            case 24:
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 25:
                // A null g still concatenates, giving "null execute(): ".
                return (String) ((Q9.c_2) target).g + " execute(): ";
            case 26:
                return (ProductOptionSheetFragment) target;
            case 27:
                return (ViewModelStoreOwner) ((ResultProvider) target).invoke();
            case 28:
                // Prefixes the rating bar's tag, which becomes "null" when unset, to the method
                // name.
                return ((MoECustomRatingBar) target).tag + " setRatingIcons(): ";
            default:
                // Any mode outside 0 to 28 returns the holder's stored value as-is.
                return ((ValueHolder) target).value;
        }
    }
}
