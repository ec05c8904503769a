/*
 * Holds typed references to the views of a card layout for subclasses to bind: two constraint
 * layouts, an image view and three text views. The constructor only stores what it is given, and
 * callers set the words field.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CardBinding2 extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final ConstraintLayout secondaryLayout;
    public final AppCompatImageView imageView;
    public final ElmerioTextView textView1;
    public final ElmerioTextView textView2;
    public final ElmerioTextView textView3;
    public LanguageWords mWords;

    public CardBinding2(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout layout, final ConstraintLayout secondaryLayout, final AppCompatImageView imageView, final ElmerioTextView textView1, final ElmerioTextView textView2, final ElmerioTextView textView3) {
        // Zero observed fields are registered, so no field change can mark this binding dirty.
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.secondaryLayout = secondaryLayout;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
