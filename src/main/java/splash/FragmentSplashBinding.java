/*
 * Builds the splash screen's view binding by hand. inflate creates the layout, and the constructor
 * then looks up each view by id. TitleView wraps the title text, and DebugView wraps the debug
 * panel and its two buttons. The layout's root must be a ConstraintLayout, or the cast in the
 * constructor throws.
 */
package splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.R;

/**
 * The splash screen's views (layout fragment_splash): the store's image or Lottie animation, the
 * title view and the debug view.
 */
public final class FragmentSplashBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView ivSplash;
    public final LottieAnimationView lottie;
    public final TitleView titleView;
    public final DebugView bodyView;

    public FragmentSplashBinding(View root) {
        rootLayout = (ConstraintLayout) root;
        // A missing id gives null here, and the field stays null.
        ivSplash = root.findViewById(R.id.ivSplash);
        lottie = root.findViewById(R.id.lottie);
        // The view with id splashTitle must be a TextView, or this assignment throws
        // ClassCastException.
        titleView = new TitleView(root.findViewById(R.id.splashTitle));
        bodyView = new DebugView(root.findViewById(R.id.debugView));
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but is not attached yet. When attachToParent is true,
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSplashBinding(root);
    }

    @Override
    public View getRoot() {
        // This returns the same view that inflate created, or that was passed to the constructor.
        return rootLayout;
    }

    /** The title shown while a session is being activated. */
    public static final class TitleView {
        public final TextView root;

        public TitleView(TextView root) {
            this.root = root;
        }
    }

    /** The debug view: clear the cache, pick the API base URL. */
    public static final class DebugView {
        public final View root;
        public final Button btnClearCache;
        public final Button btnSelectBaseUrl;

        public DebugView(View root) {
            this.root = root;
            // The buttons are looked up inside the debug view only, not across the whole screen.
            btnClearCache = root.findViewById(R.id.btnClearCache);
            btnSelectBaseUrl = root.findViewById(R.id.btnSelectBaseUrl);
        }
    }
}
