/*
 * Uploads a file under the given name and id. The repository's result goes straight to the view
 * model's handle, and any non-null action from the response is posted.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import java.io.File

class UploadAttachmentLambda (private val cartViewModel: CartViewModel, private val file: File, private val name: String, private val id: Long){

    operator fun invoke (){
        cartViewModel.handle(cartViewModel.cartRepository.uploadAttachment(file, name, id, null),
            { newItem -> cartViewModel.onActivityDataReceived(CartResponseCallback(newItem))?.let {
                cartViewModel.postAction(it) } })
    }

}
