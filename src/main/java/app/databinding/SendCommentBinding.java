/*
 * Ties the views of cell_send_comment to typed final fields. Callers either inflate the layout,
 * which then calls bind on the new root, or call bind on a view they already hold. Bind looks up
 * each child by id and hands the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the send-comment cell (layout cell_send_comment): the user's avatar, the comment field
 * with its send button, and the login link shown to guests.
 */
public final class SendCommentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout commentContainer;
    public final ImageView avatarImage;
    public final ElmerioEditText commentInput;
    public final ElmerioTextView sendButton;
    public final ElmerioTextView loginButton;

    /**
     * Takes the views in field order and checks none of them, so a null passed here stays null in
     * its field.
     */
    public SendCommentBinding(ConstraintLayout rootView, ConstraintLayout commentContainer,
            ImageView avatarImage, ElmerioEditText commentInput, ElmerioTextView sendButton,
            ElmerioTextView loginButton) {
        this.rootView = rootView;
        this.commentContainer = commentContainer;
        this.avatarImage = avatarImage;
        this.commentInput = commentInput;
        this.sendButton = sendButton;
        this.loginButton = loginButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SendCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root the parent's layout params
        // without adding it; the add happens below only when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.cell_send_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SendCommentBinding bind(View root) {
        // The root must itself be a ConstraintLayout or the cast throws ClassCastException;
        // findViewById returns null for any id the layout lacks.
        return new SendCommentBinding((ConstraintLayout) root,
                root.findViewById(R.id.commentContainer), root.findViewById(R.id.avatarImage),
                root.findViewById(R.id.commentInput), root.findViewById(R.id.sendButton),
                root.findViewById(R.id.loginButton));
    }
}
