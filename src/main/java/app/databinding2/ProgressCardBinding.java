/*
 * Binding for an upload progress card with ten views, whose only bound value is the uploading
 * label taken from languageWords. The root constructor maps slots 2 to 11 by id into
 * BaseProgressBinding2, tags the root and calls invalidateAll, which sets bit 0x2 and requests a
 * rebind. executeBindings copies and clears the flags, then walks languageWords through common and
 * uploader to the uploading key and sets uploadingText. setVariable refuses every id, so a new
 * languageWords must be assigned to the field and followed by invalidateAll before it shows.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class ProgressCardBinding extends BaseProgressBinding2  {

    // view ids mapped to their binding slots
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 2 to 11 come from these ids; slot 1 has no id here.
        viewIds.put(2131364099, 2);
        viewIds.put(2131364098, 3);
        viewIds.put(2131364105, 4);
        viewIds.put(2131362390, 5);
        viewIds.put(2131362873, 6);
        viewIds.put(2131362851, 7);
        viewIds.put(2131362888, 8);
        viewIds.put(2131362111, 9);
        viewIds.put(2131363963, 10);
        viewIds.put(2131364201, 11);
    }
    // variables
    public long mDirtyFlags;

    public ProgressCardBinding(DataBindingComponent objectBindingComponent,
                               View rootView,
                               ConstraintLayout actionsButton,
                               LottieAnimationView extendedOptions,
                               ElmerioIcons icon,
                               ShapeableImageView root,
                               ElmerioTextView title,
                               ElmerioTextView uploadCancel,
                               ElmerioTextView uploadingProgress,
                               ElmerioTextWithIconView uploadingProgressBar,
                               ElmerioTextView uploadingText,
                               RoundCornerProgressBar view) {

            super(objectBindingComponent, rootView, actionsButton, extendedOptions, icon, root, title, uploadCancel, uploadingProgress, uploadingProgressBar, uploadingText, view);
    }

    public ProgressCardBinding(View root) {
        // 12 slots: 0 for the root, up to 11, the highest slot in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIds));
    }

    private ProgressCardBinding(View root, Object[] bindings) {
        // Slots 2 to 11 go to the base constructor in argument order, so each cast must match the
        // view found at that id.
        super(null, root, (ConstraintLayout) bindings[2], (LottieAnimationView) bindings[3], (ElmerioIcons) bindings[4], (ShapeableImageView) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8], (ElmerioTextWithIconView) bindings[9], (ElmerioTextView) bindings[10], (RoundCornerProgressBar) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // executeBindings tests this value through its 0x3 mask: 0x2 & 0x3 = 0x2, so each
                // full rebind reads the label again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // languageWords is read once into a local, so the whole chain uses one object even if the
        // field is replaced during the pass.
        LanguageWords languageWords = this.languageWords;
        String languageWordsUploader = null;
        LanguageWords.CommonWords languageWordsCommon = null;
        LanguageWords.ElmerioHashMap languageWordsCommonUploader = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each step runs only if the one before produced a value; a null languageWords,
                // common or uploader leaves the label null.
                if (languageWords != null) {
                    // read languageWords.common
                    languageWordsCommon = languageWords.getCommon();
                }

                if (languageWordsCommon != null) {
                    // read languageWords.common.uploader
                    languageWordsCommonUploader = languageWordsCommon.getUploader();
                }

                if (languageWordsCommonUploader != null) {
                    // read languageWords.common.uploader.uploading
                    languageWordsUploader = languageWordsCommonUploader.get("uploading");
                }
        }
        // This uses the same 0x3 mask as above. invalidateAll's 0x2 alone is enough to refresh the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing "uploading" key gives the same null result, and that null is passed to
            // setText too.
            TextViewBindingAdapter.setText(this.uploadingText, languageWordsUploader);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }
}
