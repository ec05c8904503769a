/*
 * Abstract data-binding base that holds fixed references to six views of an options layout, plus a
 * words field, all set once by the constructor. Callers get an instance through inflate. It
 * inflates the layout, optionally attaches it to a parent, and passes the root view to a concrete
 * subclass, which finds the child views.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CartTotalViewHorizontal;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class BaseCartTotalBinding extends ViewDataBinding
{
	/**
	 * This is assigned in the static block rather than at its declaration, so it is not a
	 * compile-time constant and reads of it are not inlined into callers.
	 */
	public static final int DEFAULT_VALUE;
	public final CartTotalViewHorizontal cartTotal;
	public final ConstraintLayout constraintLayout2;
	public final ElmerioIcons iconsView;
	public final OptionsView optionsView;
	public final ElmerioTextView itemLabelEditText;
	public final View txtExpandHeightReference;
	public LanguageWords words ;
	static
	{
		DEFAULT_VALUE = 0;
	}
	public BaseCartTotalBinding(final DataBindingComponent _bindingComponent, final View _root, final CartTotalViewHorizontal cartTotal, final ElmerioIcons iconsView, final OptionsView optionsView, final ConstraintLayout headerCouponLayout, final ElmerioTextView itemLabelEditText, final View txtExpandHeightReference) {
		// The 0 is the local field count: the binding watches no observable objects, so no
		// listener slots are reserved.
		super(_bindingComponent, _root, 0);
		this.cartTotal = cartTotal;
		this.iconsView = iconsView;
		this.optionsView = optionsView;
		// The argument named headerCouponLayout is what ends up in the constraintLayout2 field.
		this.constraintLayout2 = headerCouponLayout;
		this.itemLabelEditText = itemLabelEditText;
		this.txtExpandHeightReference = txtExpandHeightReference;
	}

	/** Inflates the cart_item_options layout and binds its views. */
	public static BaseCartTotalBinding inflate(LayoutInflater inflater) {
		// No parent and no attachment, so the returned root is detached and the caller has to add
		// it to a view tree.
		return inflate(inflater, null, false);
	}

	public static BaseCartTotalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The layout is inflated with attachToParent false and attached by addView below, so this
		// method controls attachment. A non-null parent still supplies the root's layout params.
		// When attachToParent is true, parent must be non-null or addView throws.
		View root = inflater.inflate(R.layout.cart_item_options, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return new CartItemOptionsBinding(root);
	}
}
