/*
 * Accepts a list of Uri values, empty or not, and ignores it entirely.
 */
package io.intercom.android.sdk.ui.common

import android.net.Uri

internal object ComposableSingletonsMediaPickerButtonKtClosure3x1 : Function1<List<Uri>, Unit> {
    override fun invoke(it: List<Uri>) {
    }
}
