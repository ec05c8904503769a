/*
 * Binds a registration form to the language words in mLanguageWords: a submit button, two edit
 * fields with hints, an avatar, email and phone views, and three text views. The root is mapped
 * into seventeen slots, and slots 8 to 16 go to ContactFormBinding2. Each pass takes a snapshot of
 * the flags, looks up six strings from four branches of the words tree and sets them. On a full
 * invalidation it also draws shape backgrounds on the two edit fields and the email view.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public final class RegisterFormBinding extends ContactFormBinding2 {

    /**
     * Slots 8 and 9 are found by id; slot 0 and slots 10 to 16 are found by binding tag and have
     * their tags cleared after mapping.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362887, 8);
        sViewIds.put(2131363877, 9);
    }


    /**
     * invalidateAll stores 2, which passes both the text mask 3 and the background mask 2; a value
     * of 1 alone would update only the texts.
     */
    public long dirtyFlags;

    public RegisterFormBinding(DataBindingComponent bindingComponent, View root, ElmerioButtonView submitButton, ElmerioEditText nameField, ElmerioEditText messageField, ShapeableImageView avatarView, EmailView emailView, PhoneNumberView phoneView, ElmerioTextView titleView, ElmerioTextView subtitleView, ElmerioTextView footerView) {
        super(bindingComponent, root, submitButton, nameField, messageField, avatarView, emailView, phoneView, titleView, subtitleView, footerView);
    }

    public RegisterFormBinding(View root) {
        // mapBindings returns seventeen slots, 0 to 16, which the private constructor unpacks.
        this(root, ViewDataBinding.mapBindings(null, root, 17, null, sViewIds));
    }

    private RegisterFormBinding(View root, Object[] bindings) {
        super(null, root, (ElmerioButtonView) bindings[8], (ElmerioEditText) bindings[9], (ElmerioEditText) bindings[10], (ShapeableImageView) bindings[11], (EmailView) bindings[12], (PhoneNumberView) bindings[13], (ElmerioTextView) bindings[14], (ElmerioTextView) bindings[15], (ElmerioTextView) bindings[16]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        setRootTag(root);
        // Registers the binding on the root and schedules the first pass, which sets every text
        // and background.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Taking the flags and zeroing them in one locked block keeps any flag set during this
            // pass for the next one.
            this.dirtyFlags = 0L;
        }
        // Read once, so all six lookups use the same words object.
        LanguageWords languageWords = this.mLanguageWords;
        String registerText = null;
        String firstNameHint = null;
        String registrationTitle = null;
        String dataErrorText = null;
        String nameWarningText = null;
        String lastNameHint = null;

        // Each branch is guarded against null, so when words or any map in between is missing, the
        // strings that depend on it stay null; for example, a null common block leaves the
        // registration title and the data error text null.
        if ((dirty & 3L) != 0) {
            LanguageWords.CommonWords common = languageWords != null ? languageWords.getCommon() : null;
            LanguageWords.MobileApp mobileApp = languageWords != null ? languageWords.getMobileApp() : null;
            LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
            LanguageWords.BlocksWords blocks = languageWords != null ? languageWords.getBlocks() : null;

            LanguageWords.ElmerioHashMap titles = common != null ? common.getTitles() : null;
            LanguageWords.ElmerioHashMap errors = common != null ? common.getErrors() : null;
            LanguageWords.ElmerioHashMap strings = mobileApp != null ? mobileApp.getStrings() : null;
            LanguageWords.ElmerioHashMap profile = pages != null ? pages.getProfile() : null;
            LanguageWords.ElmerioHashMap header = blocks != null ? blocks.getHeader() : null;

            registrationTitle = titles != null ? titles.get("registration") : null;
            dataErrorText = errors != null ? errors.get("data_error") : null;
            nameWarningText = strings != null ? strings.get("register_name_warning") : null;
            lastNameHint = profile != null ? profile.get("last_name") : null;
            firstNameHint = profile != null ? profile.get("first_name") : null;
            registerText = header != null ? header.get("register") : null;
        }

        if ((dirty & 3L) != 0) {
            ViewBindingAdapters.setText(this.submitButton, registerText);
            // Hints are set directly on the edit fields rather than through a binding adapter.
            this.nameField.setHint(firstNameHint);
            this.messageField.setHint(lastNameHint);
            // TextViewBindingAdapter.setText leaves a view alone when its text would not change.
            TextViewBindingAdapter.setText(this.titleView, dataErrorText);
            TextViewBindingAdapter.setText(this.subtitleView, registrationTitle);
            TextViewBindingAdapter.setText(this.footerView, nameWarningText);
        }

        // Backgrounds depend only on color resources and constants, not on the words, so they are
        // drawn only on a full invalidation; the email view gets 1.5 where the two edit fields get
        // 1.0.
        if ((dirty & 2L) != 0) {
            ViewBindingAdapters.setShapeBackground(
                    this.nameField,
                    ViewDataBinding.getColorFromResource(this.nameField, 2131100976),
                    1.0f,
                    ViewDataBinding.getColorFromResource(this.nameField, 2131099825),
                    8.0f, 0.0f, 0.0f, 0.0f, 0.0f
            );
            ViewBindingAdapters.setShapeBackground(
                    this.messageField,
                    ViewDataBinding.getColorFromResource(this.messageField, 2131100976),
                    1.0f,
                    ViewDataBinding.getColorFromResource(this.messageField, 2131099825),
                    8.0f, 0.0f, 0.0f, 0.0f, 0.0f
            );
            ViewBindingAdapters.setShapeBackground(
                    this.emailView,
                    ViewDataBinding.getColorFromResource(this.emailView, 2131100976),
                    1.5f,
                    ViewDataBinding.getColorFromResource(this.emailView, 2131099825),
                    8.0f, 0.0f, 0.0f, 0.0f, 0.0f
            );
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
