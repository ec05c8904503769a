/*
 * Click listener with three modes on the same host. Mode 0 launches the picker intent, limited to
 * one package and using GET_CONTENT. Mode 1 asks for READ_MEDIA_AUDIO on Android 13 and later
 * before launching, and any other mode hands the activity to SnackbarHelper.
 * MediaPermissionHandler receives the permission result for mode 1 and uses mode 2 for its
 * snackbar action.
 */
package app.picker;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.common.Provider;

import com.google.firebase.messaging.q_2;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import zendesk.belvedere.ImageStream;

public final class PickerClickHandler implements View.OnClickListener {
    public final int mode;
    public final q_2 host;

    public PickerClickHandler(q_2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                q_2 ctx = host;
                // A null route means there is no intent to open, so the click does nothing.
                MediaIntent route = ((SelectionState) ctx.d).getIntentHolder(1);
                if (route != null) {
                    // Send the pick request to Google Photos
                    Intent intent = route.intent;
                    // Setting a package limits which app can resolve the intent; the package
                    // string and the action are fixed here.
                    intent.setPackage("com.google.android.apps.photos");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    ImageStream fragment = (ImageStream) ctx.f;
                    fragment.startActivityForResult(route.intent, route.requestCode);
                }
                break;
            }
            case 1: {
                q_2 ctx2 = host;
                ImageStream fragment2 = (ImageStream) ctx2.f;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    List<String> perms = Arrays.asList("android.permission.READ_MEDIA_AUDIO");
                    MediaPermissionHandler handler = new MediaPermissionHandler(ctx2);
                    // The result callback is put on the fragment's holder before
                    // requestPermissions, so the answer reaches MediaPermissionHandler.
                    PermissionCallbackHolder client = fragment2.k;
                    Provider res = new Provider(15, client, handler);
                    client.callback = res;
                    fragment2.requestPermissions(perms.toArray(new String[perms.size()]), 9842);
                } else {
                    // Older versions launch the intent without asking for the permission.
                    MediaIntent route = ((SelectionState) ctx2.d).getIntentHolder(1);
                    fragment2.startActivityForResult(route.intent, route.requestCode);
                }
                break;
            }
            default:
                // The helper receives a weak reference rather than the activity itself.
                SnackbarHelper.notifyActivity(new WeakReference<>(((ImageStream) host.f).getActivity()));
                break;
        }
    }
}
