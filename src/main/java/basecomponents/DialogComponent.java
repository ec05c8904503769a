package basecomponents;

import com.elmerio.bases.BaseDialogFragment;

/**
 * Injects the fields of a {@link BaseDialogFragment}; the fragment component that Hilt builds for
 * the dialog implements it.
 */
public interface DialogComponent {
    void injectBaseDialogFragment(BaseDialogFragment fragment);
}
