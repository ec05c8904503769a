/*
 * Abstract base holding seventeen views of the order_details4 layout as public final fields, plus
 * static inflate helpers that produce the concrete OrderDetailsBinding4. inflate builds the view
 * tree, optionally attaches it to a parent, and wraps the root in the subclass. The subclass
 * constructor looks up the views and passes them back here in this constructor's parameter order,
 * then schedules the first bind.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class DetailsBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final View divider;

  public final ElmerioIcons endIcon;

  public final ElmerioTextWithIconView iconText;

  public final ConstraintLayout layout1;

  public final ConstraintLayout layout2;

  public final ConstraintLayout layout3;

  public final RecyclerView recyclerView;

  public final ConstraintLayout root;

  public final ElmerioIcons startIcon;

  public final TableLayout table;

  public final ElmerioTextView text1;

  public final ElmerioTextView text2;

  public final ElmerioTextView text3;

  public final ElmerioTextView text4;

  public final ElmerioTextView text5;

  public final ElmerioTextView text6;

  public final ElmerioTextView text7;

  /**
   * Parameters follow the subclass's slot order, not field order: root, two icons, three layouts,
   * the list, divider, table, six texts, iconText, then text7. Seven of them are ElmerioTextView,
   * so a misplaced argument compiles without error.
   */
  public DetailsBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout root, ElmerioIcons endIcon, ElmerioIcons startIcon, ConstraintLayout layout1,
      ConstraintLayout layout2, ConstraintLayout layout3, RecyclerView recyclerView,
      View divider, TableLayout table, ElmerioTextView text1,
      ElmerioTextView text2, ElmerioTextView text3, ElmerioTextView text4, ElmerioTextView text5,
      ElmerioTextView text6, ElmerioTextWithIconView iconText, ElmerioTextView text7) {
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.endIcon = endIcon;
    this.iconText = iconText;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.recyclerView = recyclerView;
    this.root = root;
    this.startIcon = startIcon;
    this.table = table;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
  }

  /** Inflates the order_details4 layout and binds its views. */
  public static DetailsBinding inflate(LayoutInflater inflater) {
    // A null parent with false means the inflated root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // The parent is still passed so layout params can be built from it.
    View root = inflater.inflate(R.layout.order_details4, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The static type returned is DetailsBinding; the subclass constructor has already requested
    // the first rebind.
    return new OrderDetailsBinding4(root);
  }
}
