package app.databinding2;

import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base binding for four stacked texts; mLanguageWords stays public so subclasses can read it when
 * they bind.
 */
public abstract class TextGroupBinding extends i2.f_2 {
    public static final int DEFAULT_VALUE;

    public LanguageWords mLanguageWords;

    public final ElmerioTextView fourthText;

    public final ElmerioTextView firstText;

    public final ElmerioTextView secondText;

    public final ElmerioTextView thirdText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextGroupBinding(i2.b_2 _bindingComponent, View _root, ElmerioTextView fourthText,
        ElmerioTextView firstText, ElmerioTextView secondText, ElmerioTextView thirdText) {
      // Passes 0 for the observed-field count, matching the other base bindings.
      super(_root, 0, _bindingComponent);
      this.fourthText = fourthText;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
    }
}
