/*
 * Closes whichever dialog was clicked, whatever button was pressed.
 */
package app.inapp2

import android.content.DialogInterface

class DialogDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, action: Int) { dialog.dismiss() }

}
