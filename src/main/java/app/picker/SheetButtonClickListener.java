/*
 * Button listener for a sheet: when collapse is true it dismisses the sheet, and otherwise it
 * calls the sheet behaviour's q with 4.
 */
package app.picker;

import android.view.View;

public final class SheetButtonClickListener implements View.OnClickListener {
    public final DialogHandle sheet;
    public final boolean collapse;

    public SheetButtonClickListener(DialogHandle sheet, boolean z) {
        this.sheet = sheet;
        this.collapse = z;
    }

    @Override
    public final void onClick(View v) {
        boolean collapse = this.collapse;
        DialogHandle sheet = this.sheet;
        if (!collapse) {
            sheet.sheetBehavior.q(4);
            return;
        }
        sheet.dismiss();
    }
}
