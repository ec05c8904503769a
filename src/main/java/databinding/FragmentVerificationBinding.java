/*
 * The screen's views are kept in public final fields, filled once by bind, which inflate calls
 * after inflating. languageWords is the one writable field. bind casts the root to LinearLayout
 * and finds every other view under it by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.chaos.view.PinView;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the code verification screen (fragment_verification): the key picture, the message
 * naming where the code went, the four-digit pin, the error and resend lines and the confirm button.
 */
public final class FragmentVerificationBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivKey;
    public final ElmerioTextView tvSubWelcome;
    public final PinView pinView;
    public final ElmerioTextView tvError;
    public final ElmerioTextView tvResend;
    public final ElmerioButtonView btnConfirm;
    /** The screen's texts; the fragment sets them before the views are shown. */
    public LanguageWords languageWords;

    /**
     * The views are stored as given. Nothing is looked up here, so bind or the caller must supply
     * them.
     */
    public FragmentVerificationBinding(LinearLayout root, ImageView ivKey, ElmerioTextView tvSubWelcome, PinView pinView,
                                       ElmerioTextView tvError, ElmerioTextView tvResend, ElmerioButtonView btnConfirm) {
        this.root = root;
        this.ivKey = ivKey;
        this.tvSubWelcome = tvSubWelcome;
        this.pinView = pinView;
        this.tvError = tvError;
        this.tvResend = tvResend;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout params. The view is attached in
        // the next step when asked, and bind then reads its children.
        View root = inflater.inflate(R.layout.fragment_verification, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVerificationBinding bind(View root) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout, and
        // findViewById returns null for an id the layout lacks.
        return new FragmentVerificationBinding((LinearLayout) root, root.findViewById(R.id.ivKey), root.findViewById(R.id.tvSubWelcome),
                root.findViewById(R.id.pinView), root.findViewById(R.id.tvError), root.findViewById(R.id.tvResend), root.findViewById(R.id.btnConfirm));
    }
}
