/*
 * Abstract binding that keeps final references to a header's views: background, back icon, content
 * layout, separator, sort and filter icons, and title, subtitle and footer texts.
 * ColoredTextBinding is a concrete subclass that maps them from a view tree and colors them.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProfileHeaderBinding4 extends ViewDataBinding {
    public final View headerBackground;
    public final ElmerioIcons backIcon;
    public final ConstraintLayout contentLayout;
    public final View separator;
    public final ElmerioIcons sortIcon;
    public final ElmerioIcons filterIcon;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView footerText;
    public ProfileHeaderBinding4(DataBindingComponent _bindingComponent, View _root, View headerBackground, ElmerioIcons backIcon, ConstraintLayout contentLayout, View separator, ElmerioIcons sortIcon, ElmerioIcons filterIcon, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioTextView footerText) {
        // The 0 means this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.headerBackground = headerBackground;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.separator = separator;
        this.sortIcon = sortIcon;
        this.filterIcon = filterIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static final int DEFAULT_INDEX = 0;
}
