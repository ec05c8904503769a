/*
 * Binds a Comment and LanguageWords to a comment row. Construction maps views by id into an array,
 * hands them to CommentBinding and calls invalidateAll, which sets bit 4 and requests a rebind.
 * executeBindings then snapshots and clears the flags, reads the comment's name, content, avatar
 * and date, picks a display name and writes the results to the views. setVariable and
 * onFieldChange both report false.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elmerio.models.Comment;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import androidx.appcompat.content.res.AppCompatResources;

public final class CommentItemBinding extends CommentBinding {
    /**
     * Id-to-slot map for mapBindings; these ids fill slots 7 to 18, and the constructor also reads
     * slots 0 and 19 to 21.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362368, 7);
        sViewsWithIds.put(2131363500, 8);
        sViewsWithIds.put(2131363374, 9);
        sViewsWithIds.put(2131362984, 10);
        sViewsWithIds.put(2131363893, 11);
        sViewsWithIds.put(2131363516, 12);
        sViewsWithIds.put(2131362246, 13);
        sViewsWithIds.put(2131363988, 14);
        sViewsWithIds.put(2131363413, 15);
        sViewsWithIds.put(2131363412, 16);
        sViewsWithIds.put(2131363411, 17);
        sViewsWithIds.put(2131364085, 18);
    }

    public CommentItemBinding(DataBindingComponent bindingComponent, View view, ShapeableImageView shapeableImageView, ElmerioIcons elmerioIcons, ConstraintLayout constraintLayout, SimpleRatingBar simpleRatingBar, ConstraintLayout innerLayout, AppCompatImageView appCompatImageView, RecyclerView recyclerView, ElmerioTextWithIconView elmerioTextWithIconView, ElmerioTextView pointsView, ElmerioTextView priceView, ElmerioTextWithIconView secondTextWithIconView, ElmerioTextView titleView, ElmerioTextView extraTextView, ElmerioTextView timestampView, ElmerioTextView toplineView) {
        super(bindingComponent, view, shapeableImageView, elmerioIcons, constraintLayout, simpleRatingBar, innerLayout, appCompatImageView, recyclerView, elmerioTextWithIconView, pointsView, priceView, secondTextWithIconView, titleView, extraTextView, timestampView, toplineView);
    }

    public CommentItemBinding(View root) {
        // Array length 22 must exceed the highest slot the constructor reads, 21; a smaller size
        // would make those casts index out of bounds.
        this(root, ViewDataBinding.mapBindings(null, root, 22, null, sViewsWithIds));
    }

    private CommentItemBinding(View root, Object[] bindings) {
        super(null, root, (ShapeableImageView) bindings[7], (ElmerioIcons) bindings[8], (ConstraintLayout) bindings[9], (SimpleRatingBar) bindings[10], (ConstraintLayout) bindings[11], (AppCompatImageView) bindings[12], (RecyclerView) bindings[13], (ElmerioTextWithIconView) bindings[14], (ElmerioTextView) bindings[15], (ElmerioTextView) bindings[16], (ElmerioTextWithIconView) bindings[17], (ElmerioTextView) bindings[18], (ElmerioTextView) bindings[19], (ElmerioTextView) bindings[20], (ElmerioTextView) bindings[21]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        ((View) bindings[21]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LanguageWords.ElmerioHashMap commentsWords;
        String name;
        boolean nameIsNull;
        String commentDate;
        String content;
        String avatar;
        String displayName = null;
        long branchFlag;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are read after the lock is released, so a pass uses whatever values the
        // fields hold at this point.
        Comment comment = this.comment;
        LanguageWords languageWords = this.words;
        // Bit 4, set by invalidateAll, passes this test and the mask-5 test below. With flags 4, 4
        // & 7 = 4 and 4 & 5 = 4, so a full invalidation re-reads every comment property.
        if ((dirtyFlags & 7) != 0) {
            if (comment != null) {
                name = comment.getName();
            } else {
                name = null;
            }
            nameIsNull = name == null;
            if ((dirtyFlags & 7) != 0) {
                if (nameIsNull) {
                    branchFlag = 16;
                } else {
                    branchFlag = 8;
                }
                // Bits 8 and 16 live only in this local copy: 16 marks a null name and enables the
                // language-word lookup below, and 8 marks a present name. Example: flags 4 with a
                // null name become 20, and 20 & 16 is nonzero; a non-null name gives 12, and 12 &
                // 16 is zero.
                dirtyFlags |= branchFlag;
            }
            if ((dirtyFlags & 5) != 0) {
                if (comment != null) {
                    content = comment.getContent();
                } else {
                    content = null;
                }
                if (comment != null) {
                    avatar = comment.getAvatar();
                } else {
                    avatar = null;
                }
                if (comment != null) {
                    commentDate = comment.getCommentDate();
                } else {
                    commentDate = null;
                }
            } else {
                commentDate = null;
                content = null;
                avatar = null;
            }
        } else {
            name = null;
            nameIsNull = false;
            commentDate = null;
            content = null;
            avatar = null;
        }
        // The comments word map is fetched only on the null-name branch; a null LanguageWords or
        // null blocks leaves it null, so displayName stays null and pointsView receives null text.
        if ((dirtyFlags & 16) == 0) {
            commentsWords = null;
        } else if (languageWords != null) {
            LanguageWords.BlocksWords blocks = languageWords.getBlocks();
            if (blocks != null) {
                commentsWords = blocks.getComments();
            } else {
                commentsWords = null;
            }
        } else {
            commentsWords = null;
        }
        if ((dirtyFlags & 7) != 0) {
            // A present name is shown unchanged; otherwise the "visitor" entry from the comments
            // words takes its place.
            if (nameIsNull) {
                if (commentsWords != null) {
                    displayName = commentsWords.get("visitor");
                }
            } else {
                displayName = name;
            }
        }
        // A null comment leaves content, avatar and date null, and these setters then receive null
        // rather than being skipped.
        if ((dirtyFlags & 5) != 0) {
            ShapeableImageView shapeableImageView = this.avatarView;
            // The avatar string goes to the shared loadImage adapter together with a drawable
            // resolved by resource id through AppCompatResources from the avatar view's context on
            // every pass.
            ViewBindingAdapters.loadImage(shapeableImageView, avatar, AppCompatResources.getDrawable(shapeableImageView.getContext(), 2131231370), 0);
            TextViewBindingAdapter.setText(this.titleView, content);
            TextViewBindingAdapter.setText(this.subtitleView, commentDate);
            TextViewBindingAdapter.setText(this.nameView, commentDate);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.pointsView, displayName);
        }
        // The fixed store text is written only when bit 4 is set, which in this class happens
        // through invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setText(this.priceView, "Sample Store");
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, yet every mask test in executeBindings (7, 5 and 4) includes it,
            // so a full pass still runs.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
