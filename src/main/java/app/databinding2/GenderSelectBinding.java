/*
 * Concrete binding for a gender picker whose placeholder label and two radio options take their
 * texts from the inherited mLanguageWords field. The constructor maps six views, clears the
 * binding tags on the root, the label and both options, and calls invalidateAll so the first
 * executeBindings fills every text. executeBindings takes and clears the dirty flags under the
 * lock, resolves languageWords.pages.profile with a null check at each level and sets the three
 * strings.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.views.widgets.ElmerioTextView;

public final class GenderSelectBinding extends RadioGroupBinding {
    public long mDirtyFlags = -1L;
    /**
     * Ids that mapBindings places into slots 4 and 5, the layout container and the radio group,
     * neither of which carries a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363033, 4);
        sViewsWithIds.put(2131363361, 5);
    }
    /**
     * The label at slot 1 is kept by this class because the superclass constructor receives only
     * the container and the two options.
     */
    public final ElmerioTextView mboundView1;

    public GenderSelectBinding(View root) {
        this(root, mapBindings(null, root, 6 , null, sViewsWithIds));
    }

    private GenderSelectBinding(View root, Object[] bindings) {
        super(null , root,
                (LinearLayoutCompat) bindings[4],(AppCompatRadioButton) bindings[3],(AppCompatRadioButton) bindings[2]
                );
        // the radio group is only type-checked, it takes no bindings
        RadioGroup radioGender = (RadioGroup) bindings[5];
        ((FrameLayout) bindings[0]).setTag(null);
        mboundView1 = (ElmerioTextView) bindings[1];
        mboundView1.setTag(null);
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 falls inside the mask 3 that executeBindings tests, so a full invalidate
                // refreshes all three texts.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the work means an invalidate arriving during this call leaves a
            // fresh pending flag instead of being lost.
            mDirtyFlags = 0;
        }
        com.elmerio.models.LanguageWords languageWords = mLanguageWords;
        java.lang.String languageWordsPagesProfileMale = null;
        java.lang.String languageWordsPagesProfileGenderPlaceholder = null;
        com.elmerio.models.LanguageWords.PagesWords languageWordsPages = null;
        java.lang.String languageWordsPagesProfileFemale = null;
        com.elmerio.models.LanguageWords.ElmerioHashMap languageWordsPagesProfile = null;

        if ((dirtyFlags & 3L) != 0) {

                if (languageWords != null) {
                    // read languageWords.pages
                    languageWordsPages = languageWords.getPages();
                }


                if (languageWordsPages != null) {
                    // read languageWords.pages.profile
                    languageWordsPagesProfile = languageWordsPages.getProfile();
                }


                // All three strings come from one profile map, so a null map leaves every text
                // null.
                if (languageWordsPagesProfile != null) {
                    // read languageWords.pages.profile.male
                    languageWordsPagesProfileMale = languageWordsPagesProfile.get("male");
                    // read languageWords.pages.profile.female
                    languageWordsPagesProfileFemale = languageWordsPagesProfile.get("female");
                    // read languageWords.pages.profile.gender_placeholder
                    languageWordsPagesProfileGenderPlaceholder = languageWordsPagesProfile.get("gender_placeholder");
                }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, languageWordsPagesProfileGenderPlaceholder);
            // Female goes to firstOption and male to secondOption; swapping these keys changes
            // which radio button shows which label.
            TextViewBindingAdapter.setText(this.firstOption, languageWordsPagesProfileFemale);
            TextViewBindingAdapter.setText(this.secondOption, languageWordsPagesProfileMale);
        }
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
