/*
 * Gson TypeToken that captures ResponseModel<Wallet>, so its generic type is kept at runtime.
 */
package wallet

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import com.elmerio.models.Wallet

internal class WalletResponse : TypeToken<ResponseModel<Wallet>>()
