/*
 * Holds the rating stepper's views in public final fields, filled once by bind. inflate inflates
 * view_stepper without attaching, adds the root to parent when asked, then calls bind. bind casts
 * the root to FrameLayout and looks up each child by id. Unlike ViewStepperBinding over the same
 * layout, no lookup is checked here, so a missing id leaves its field null instead of failing at
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the rating stepper (view_stepper): three labelled points (store, shipping, products) joined by two lines inside the main constraint layout.
 */
public final class StepperViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout mainView;
    public final ElmerioTextView tvFirstName;
    public final ElmerioTextView tvSecondName;
    public final ElmerioTextView tvThirdName;
    public final ElmerioIcons firstPointView;
    public final ElmerioIcons secondPointView;
    public final ElmerioIcons thirdPointView;
    public final View firstLine;
    public final View secondLine;

    /**
     * Stores each view as given, with nothing looked up or checked, so callers other than bind
     * must pass the views themselves.
     */
    public StepperViewBinding(FrameLayout root, ConstraintLayout mainView, ElmerioTextView tvFirstName, ElmerioTextView tvSecondName, ElmerioTextView tvThirdName, ElmerioIcons firstPointView, ElmerioIcons secondPointView, ElmerioIcons thirdPointView, View firstLine, View secondLine) {
        this.root = root;
        this.mainView = mainView;
        this.tvFirstName = tvFirstName;
        this.tvSecondName = tvSecondName;
        this.tvThirdName = tvThirdName;
        this.firstPointView = firstPointView;
        this.secondPointView = secondPointView;
        this.thirdPointView = thirdPointView;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static StepperViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent still supplies the root's layout params. false keeps the inflater from attaching,
        // so the addView below adds the root only once; adding it twice would throw.
        View root = inflater.inflate(R.layout.view_stepper, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; a null one throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static StepperViewBinding bind(View root) {
        // Each findViewById result is cast to its constructor parameter's type. A view of another
        // class under one of these ids throws ClassCastException, while an absent id passes null.
        return new StepperViewBinding((FrameLayout) root, root.findViewById(R.id.mainView), root.findViewById(R.id.tvFirstName), root.findViewById(R.id.tvSecondName), root.findViewById(R.id.tvThirdName), root.findViewById(R.id.firstPointView), root.findViewById(R.id.secondPointView), root.findViewById(R.id.thirdPointView), root.findViewById(R.id.firstLine), root.findViewById(R.id.secondLine));
    }
}
