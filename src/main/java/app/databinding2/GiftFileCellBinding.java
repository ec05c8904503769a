/*
 * Holds the two views of the gift upload cell, found by id inside a root the caller supplies. bind
 * is the only entry point, since the constructor is private, and getRoot returns that same root.
 */
package app.databinding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * The upload cell of the gift's first step: a titled icon and an upload icon.
 */
public final class GiftFileCellBinding implements ViewBinding {
    private final View rootView;
    public final ElmerioTextWithIconView tvSelectFile;
    public final ElmerioIcons iconUpload;

    private GiftFileCellBinding(View rootView, ElmerioTextWithIconView tvSelectFile, ElmerioIcons iconUpload) {
        this.rootView = rootView;
        this.tvSelectFile = tvSelectFile;
        this.iconUpload = iconUpload;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GiftFileCellBinding bind(View rootView) {
        // bind does no checks: an id missing from the root leaves its field null.
        return new GiftFileCellBinding(rootView, rootView.findViewById(R.id.tvSelectFile), rootView.findViewById(R.id.iconUpload));
    }
}
