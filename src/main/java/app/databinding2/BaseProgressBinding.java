/*
 * Abstract binding that keeps final references to a progress layout's container, its
 * rounded-corner progress bar and its label, each set once through the constructor. It inflates
 * nothing and binds no data, so concrete subclasses must provide the rebinding methods that
 * ViewDataBinding requires.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class BaseProgressBinding extends ViewDataBinding {
    public static final int defaultId;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar;
    public final com.elmerio.views.widgets.ElmerioTextView label;

    static {
        defaultId = 0;
    }

    public BaseProgressBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout container, RoundCornerProgressBar progressBar, ElmerioTextView label) {
        // A local field count of zero means this base tracks no observable objects.
        super(bindingComponent, view, 0);
        this.container = container;
        this.progressBar = progressBar;
        this.label = label;
    }
}
