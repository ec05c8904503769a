/*
 * Handles media selection for a picker, reaching its selection state, dialog handle and
 * ImageStream fragment by casting fields of a shared host object. toggleSelection flips a cell's
 * selection within the maximum count, updates the selected list, the count and the action menu,
 * and then tells the stream. A permission result either opens the media intent or shows a
 * snackbar.
 */
package app.picker;

import android.view.ViewGroup;
import android.widget.Toast;

import com.google.firebase.messaging.q_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import zendesk.belvedere.FloatingActionMenu;
import zendesk.belvedere.ImageStream;

public final class MediaPermissionHandler implements PermissionResultListener {
    public final q_2 host;

    public MediaPermissionHandler(q_2 host) {
        this.host = host;
    }

    public boolean toggleSelection(ProductGridViewHolder cell) {
        MappedFlow flowState = cell.media;
        q_2 ctx = host;
        SelectionState selection = (SelectionState) ctx.d;
        int i = 0;
        DialogHandle overlay = (DialogHandle) ctx.e;
        // Example: with maxCount 3, ranks up to 3 are allowed; rank 4 gets a toast and false is
        // returned, with the selection left as it was.
        long maxLen = selection.maxCount;
        // -1 means there is no limit
        if (flowState != null && flowState.rank <= maxLen || maxLen == -1L) {
            boolean wasSelected = cell.selected;
            // The flag flips before the list changes, so cell.selected afterwards decides which
            // notification path runs.
            cell.selected = !wasSelected;
            List bucket = (ArrayList) selection.selected;
            if (!wasSelected) {
                bucket.add(flowState);
            } else {
                bucket.remove(flowState);
            }
            overlay.updateCount(bucket.size());
            // An empty selection resets the action menu, and a non-empty one calls the menu's c
            // method instead.
            if (bucket.size() == 0) {
                FloatingActionMenu menu = overlay.actionMenu;
                if (!menu.f.isEmpty()) {
                    if (menu.i) {
                        menu.d.setImageResource(2131230862);
                    }
                    menu.i = false;
                }
            } else {
                overlay.actionMenu.c();
            }
            // A one-item list holding just this media is what the stream and listeners receive.
            ArrayList pickedMedia = new ArrayList<>();
            pickedMedia.add(flowState);
            boolean isSelected = cell.selected;
            ImageStream stream = (ImageStream) ctx.f;
            if (isSelected) {
                stream.m(pickedMedia);
                return true;
            }
            ArrayList listeners = stream.e;
            int size = listeners.size();
            // Listeners are held weakly; cleared references are skipped rather than removed.
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ChildProvider ref = (ChildProvider) ((WeakReference) listener).get();
                if (ref != null) {
                    ref.onMediaDeselected(pickedMedia);
                }
            }
            return true;
        }
        // The refusal path shows a short toast from a string resource and returns false.
        Toast.makeText(overlay.context, 2132017193, 0).show();
        return false;
    }

    @Override
    public final void onPermissionsResult(HashMap result) {
        // Each entry is handled on its own, so a map with several entries can both launch the
        // intent and show snackbars.
        for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
            boolean keyMatches = Objects.equals(entry.getKey(), "android.permission.READ_MEDIA_AUDIO");
            q_2 ctx = host;
            ImageStream stream = (ImageStream) ctx.f;
            // Only a granted READ_MEDIA_AUDIO entry launches the picker intent; any other entry,
            // granted or not, shows the snackbar.
            if (keyMatches && (Boolean) entry.getValue()) {
                MediaIntent route = ((SelectionState) ctx.d).getIntentHolder(1);
                stream.startActivityForResult(route.intent, route.requestCode);
                continue;
            }
            ViewGroup vg = (ViewGroup) stream.getActivity().findViewById(android.R.id.content);
            String message = stream.getString(2132017198);
            String action = stream.getString(2132017196);
            // The snackbar action uses PickerClickHandler mode 2, which passes the activity to
            // SnackbarHelper.notifyActivity.
            SnackbarHelper.showSnackbar(vg, message, action, new PickerClickHandler(ctx, 2));
        }
    }
}
