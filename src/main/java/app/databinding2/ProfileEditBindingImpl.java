/*
 * Binds the profile edit screen by looking up each view in the inflated root and passing it to
 * ProfileEditBinding in the order of that constructor's parameters. setVariable and onFieldChange
 * accept nothing. A rebind runs only after invalidateAll sets the dirty flag. executeBindings then
 * reads the words held by the base class and writes the save and edit texts, four input hints and
 * the two gender labels. Until the words are present, it writes nothing.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import app.databinding.ViewBindingAdapters;
import com.elmerio.features.store.profile.views.DeleteAccountView;
import com.elmerio.views.timeInputView.DateView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * The profile edit binding over the fragment_profile layout: each view is found by its id; the
 * screen fills the views itself, and the binding gives the buttons their store words (save, and edit
 * on the e-mail and phone rows).
 */
public final class ProfileEditBindingImpl extends ProfileEditBinding {

    public ProfileEditBindingImpl(View root) {
        // findViewById returns null for an id absent from the layout, leaving that field null, and
        // a view of another class than its cast throws ClassCastException here. The ten
        // ElmerioTextViews are matched to their fields by position alone.
        super(null, root,
            (ElmerioButtonView) root.findViewById(R.id.saveButton),
            (DateView) root.findViewById(R.id.birthDateView),
            (DeleteAccountView) root.findViewById(R.id.deleteAccountView),
            (ConstraintLayout) root.findViewById(R.id.headerLayout),
            (ElmerioIcons) root.findViewById(R.id.iconView),
            (ConstraintLayout) root.findViewById(R.id.formLayout),
            (ElmerioEditText) root.findViewById(R.id.nameInput),
            (ElmerioEditText) root.findViewById(R.id.emailInput),
            (ElmerioEditText) root.findViewById(R.id.passwordInput),
            (ElmerioEditText) root.findViewById(R.id.phoneInput),
            (ElmerioTextView) root.findViewById(R.id.titleView),
            (ShapeableImageView) root.findViewById(R.id.avatarImage),
            (ConstraintLayout) root.findViewById(R.id.layoutOne),
            (ConstraintLayout) root.findViewById(R.id.layoutTwo),
            (ConstraintLayout) root.findViewById(R.id.layoutThree),
            (ConstraintLayout) root.findViewById(R.id.layoutFour),
            (AppCompatRadioButton) root.findViewById(R.id.maleRadio),
            (AppCompatRadioButton) root.findViewById(R.id.femaleRadio),
            (RadioGroup) root.findViewById(R.id.genderGroup),
            (ElmerioSwipeToRefreshLayout) root.findViewById(R.id.refreshLayout),
            (SwitchMaterial) root.findViewById(R.id.notificationSwitch),
            (ElmerioTextView) root.findViewById(R.id.subtitleView),
            (ElmerioTextView) root.findViewById(R.id.labelView),
            (ElmerioTextView) root.findViewById(R.id.captionView),
            (ElmerioTextView) root.findViewById(R.id.hintView),
            (ElmerioTextView) root.findViewById(R.id.footerView),
            (ElmerioTextView) root.findViewById(R.id.errorView),
            (ElmerioTextView) root.findViewById(R.id.actionView),
            (ElmerioTextView) root.findViewById(R.id.helperView),
            (ElmerioTextView) root.findViewById(R.id.counterView));
        // The words are handed in after inflation; the first frame binds them.
        invalidateAll();
    }

    /**
     * Java runs this initializer after super() and before the constructor's invalidateAll call,
     * which sets it true again and requests the first rebind.
     */
    private boolean dirty = true;

    @Override
    protected void executeBindings() {
        // Cleared first, so even a run that returns early counts as done; words arriving later are
        // written only after another invalidateAll.
        dirty = false;
        LanguageWords.ElmerioHashMap elements = languageWords != null ? languageWords.getCommon().getElements() : null;
        // While the words or their common elements are missing, nothing is written and the views
        // keep their current text.
        if (elements == null) return;
        ViewBindingAdapters.setText(saveButton, elements.get("save"));
        hintView.setText(elements.get("edit"));
        errorView.setText(elements.get("edit"));
        // The fields' hints and the gender choices, in the store's profile words.
        LanguageWords.ElmerioHashMap profile = languageWords.getPages().getProfile();
        nameInput.setHint(profile.get("first_name"));
        passwordInput.setHint(profile.get("last_name"));
        emailInput.setHint(profile.get("email"));
        phoneInput.setHint(profile.get("mobile"));
        maleRadio.setText(profile.get("male"));
        femaleRadio.setText(profile.get("female"));
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        // requestRebind schedules executeBindings for a coming frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports the dirty flag, so executePendingBindings runs executeBindings only after an
        // invalidateAll.
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so the words must reach the base class through another
        // path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
