/*
 * Holds final references to an item list and a title view, plus a mutable languageWords field that
 * callers assign directly. No setter or dirty flag is tied to that field here, and 0 observed
 * local fields are declared to ViewDataBinding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class LanguageListBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView itemList;
    public LanguageWords languageWords;
    public final ElmerioTextView titleView;

    public LanguageListBaseBinding(DataBindingComponent bindingComponent, View v, RecyclerView itemList, ElmerioTextView titleView) {
        super(bindingComponent, v, 0);
        this.itemList = itemList;
        this.titleView = titleView;
    }
}
