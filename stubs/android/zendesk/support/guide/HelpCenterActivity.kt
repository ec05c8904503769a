// Stand-in for Zendesk Support SDK's help center screen; Zendesk is not on Maven Central. An empty screen.
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent

class HelpCenterActivity : Activity() {
    class Builder {
        fun intent(context: Context): Intent = Intent(context, HelpCenterActivity::class.java)

        fun show(context: Context) {
            context.startActivity(intent(context))
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
