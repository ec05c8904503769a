/*
 * A click listener whose behavior is fixed by a type code at construction. The no-argument
 * constructor sets type 2, which opens the app's own Play Store page, built from the context's
 * package name. The adapter constructor sets type 4, and the three-argument constructor takes any
 * code. None of the constructor arguments other than the code is stored, and every code except 2
 * does nothing on click.
 */
package app.brand.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericAdapter
import app.util.openUrl

  public class PlayStoreLinkListener : android.view.View.OnClickListener
{
    val type: Int

    constructor() {
        type = 2
    }

    constructor(adapter: GenericAdapter, position: Int) {
        type = 4
    }

    constructor(holder: RecyclerView.ViewHolder, item: Any?, type: Int) {
        this.type = type
    }

    override fun onClick(view: android.view.View) {
        when (type) {
            0, 1 -> {
            }
            2 -> {
                val context:Context = view.context
                context.openUrl("https://play.google.com/store/apps/details?id=" + context.packageName)
            }
            else -> {
            }
        }

    }

    private fun onShareClick(view: View) {
    }

    private fun onRateClick(view:View) {

    }

    private fun onFollowClick( view :View) {

    }

    private fun onHelpClick( view : View) {

    }


}
