/*
 * A parcelable navigation action that carries the wallet data from a successful page load.
 */
package wallet2

import com.elmerio.models.Wallet
import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

@Parcelize
data class OnWalletDataSuccess(val wallet: Wallet) : BaseNavigationAction()
