// Stand-in for Zendesk Support SDK's request (ticket) screen; Zendesk is not on Maven Central. An empty screen.
package zendesk.support.request

import android.app.Activity
import android.content.Context
import android.content.Intent

class RequestActivity : Activity() {
    class Builder {
        fun intent(context: Context): Intent = Intent(context, RequestActivity::class.java)

        fun show(context: Context) {
            context.startActivity(intent(context))
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
