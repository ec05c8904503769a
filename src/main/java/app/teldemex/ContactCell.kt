/*
 * Contact row that shows an entry's name and, when an icon is set, that icon code point as text.
 * setData needs the item layout already inflated into the cell, or the !! throws.
 */
package app.teldemex

import android.content.Context
import android.widget.FrameLayout
import app.util.codePointToString
import com.elmerio.R
import com.elmerio.models.StoreAbout
import com.elmerio.views.widgets.ElmerioTextWithIconView

class ContactCell(context: Context) : FrameLayout(context) {

    internal fun setData(settingAbout: StoreAbout) {
        settingAbout.apply {
            findViewById<ElmerioTextWithIconView>(R.id.item)!!.apply {
                setIcon(settingAbout.icon?.let { it.codePointToString })
                title = settingAbout.name
            }
        }

    }
}
