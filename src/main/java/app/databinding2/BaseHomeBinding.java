/*
 * Holds a home screen's views: a submit button, two delivery-type options, a motion layout, a
 * banner frame, a pager indicator, a progress bar, two recycler lists and a header text, plus a
 * language-words reference. The static inflate methods build the delivery_method layout and
 * optionally attach it to a parent. They wrap the root in a DeliveryMethodBinding and return it as
 * this base type.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.menuTheme.branches.views.DeliveryTypeView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class BaseHomeBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  /**
   * Public and mutable; it starts null and nothing in this class assigns it.
   */
  public LanguageWords mLanguageWords;

  public final ElmerioButtonView submitButton;

  public final DeliveryTypeView deliveryOptionFirst;

  public final DeliveryTypeView deliveryOptionSecond;

  public final MotionLayout motionLayout;

  public final FrameLayout bannerContainer;

  public final PagerIndicator pagerIndicator;

  public final ProgressBar loadingBar;

  public final RecyclerView sliderList;

  public final RecyclerView productList;

  public final ElmerioTextView headerTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseHomeBinding(DataBindingComponent _bindingComponent, View _root, ElmerioButtonView submitButton, DeliveryTypeView deliveryOptionFirst, DeliveryTypeView deliveryOptionSecond, MotionLayout motionLayout, FrameLayout bannerContainer, PagerIndicator pagerIndicator, ProgressBar loadingBar, RecyclerView sliderList, RecyclerView productList, ElmerioTextView headerTitle) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.deliveryOptionFirst = deliveryOptionFirst;
    this.deliveryOptionSecond = deliveryOptionSecond;
    this.motionLayout = motionLayout;
    this.bannerContainer = bannerContainer;
    this.pagerIndicator = pagerIndicator;
    this.loadingBar = loadingBar;
    this.sliderList = sliderList;
    this.productList = productList;
    this.headerTitle = headerTitle;
  }

  /** Inflates the delivery_method layout and binds its views. */
  public static BaseHomeBinding inflate(LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static BaseHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still lets the inflater build layout params
    // from parent, while attachment is left to the check below.
    View root = inflater.inflate(R.layout.delivery_method, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return new DeliveryMethodBinding(root);
  }
}
