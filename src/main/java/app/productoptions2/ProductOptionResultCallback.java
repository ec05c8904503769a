package app.productoptions2;

import Gg.ContentUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.e0_2;

import com.elmerio.features.store.productOptions.ProductOptionSheetFragment;

import e.ActivityResult;
import e.OnResultListener;

import java.io.File;

import vi.CoroutineLauncher;

/**
 * Handles an activity result. Kind 0 expects a picked Uri, and every other kind expects an
 * ActivityResult that carries an Intent.
 */
public final class ProductOptionResultCallback implements OnResultListener {

    public final int kind;
    public final ProductOptionSheetFragment fragment;

    public ProductOptionResultCallback(ProductOptionSheetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object output) {
        Uri uri;
        Intent intent;
        switch (this.kind) {
            case 0:
                uri = (Uri) output;
                // A null Uri means nothing was picked, so nothing is uploaded.
                if (uri != null) {
                    ProductOptionSheetFragment fragment = this.fragment;
                    CoroutineLauncher.launch(e0_2.i(fragment), null, null, new UploadImageCoroutine(fragment, uri, null), 3);
                    return;
                }
                return;
            default:
                ActivityResult result = (ActivityResult) output;
                intent = result.e;
                if (intent != null && (uri = intent.getData()) != null) {
                    ProductOptionSheetFragment fragment = this.fragment;
                    Context context = fragment.getContext();
                    // Nothing happens once the fragment is detached and has no context. The
                    // context is cast for the upload coroutine.
                    if (context != null) {
                        File file = ContentUtils.copyUriToFile(context, uri);
                        CoroutineLauncher.launch(e0_2.i(fragment), null, null,
                                new FileUploadCoroutine((dagger.hilt.android.internal.managers.j_2) context, file, fragment, null), 3);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
