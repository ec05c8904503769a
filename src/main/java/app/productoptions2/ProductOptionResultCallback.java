/*
 * Handles activity results for ProductOptionSheetFragment in one of two modes chosen by kind. Mode
 * 0 takes a Uri output and starts an image upload. Any other mode takes an ActivityResult, copies
 * the Uri in its Intent to a local File and starts a file upload. Both uploads run as coroutines
 * in the fragment's lifecycle scope, so they are cancelled when that lifecycle ends. A null Uri,
 * Intent or Context ends the call without doing anything.
 */
package app.productoptions2;

import app.util.ContentUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import com.elmerio.features.store.productOptions.ProductOptionSheetFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProductOptionResultCallback implements ActivityResultCallback<Object> {

    /**
     * 0 selects the Uri branch; every other value selects the ActivityResult branch.
     */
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
                if (uri != null) {
                    ProductOptionSheetFragment fragment = this.fragment;
                    // The coroutine object is built here from the fragment and Uri, and its
                    // uploadImage runs as the launched block.
                    UploadImageCoroutine upload = new UploadImageCoroutine(fragment, uri);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> upload.uploadImage(continuation));
                    return;
                }
                return;
            default:
                ActivityResult result = (ActivityResult) output;
                intent = result.getData();
                if (intent != null && (uri = intent.getData()) != null) {
                    ProductOptionSheetFragment fragment = this.fragment;
                    Context context = fragment.getContext();
                    if (context != null) {
                        // The copy runs synchronously on the calling thread before the coroutine
                        // starts, and the resulting File is captured for the upload.
                        File file = ContentUtils.copyUriToFile(context, uri);
                        // Expects the fragment's context to be a Hilt FragmentContextWrapper; the
                        // cast happens inside the coroutine block.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new FileUploadCoroutine((ViewComponentManager.FragmentContextWrapper) context, file, fragment).uploadFile(continuation));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
