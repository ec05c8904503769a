/*
 * Handles a resend result: kind 0 sends ResendSuccessAction and any other kind sends
 * ResendFailureAction, while the result is only cast to BaseModel and never read.
 */
package app.auth.verification

import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.BaseModel

 class VerificationResultHandler(val viewModel: VerificationViewModel, 
 val kind: Int):(Any?)->Unit {
 
 override fun invoke(p1: Any?) {
  p1 as BaseModel

  when (kind) {
   0 -> {
    viewModel.sendAction(ResendSuccessAction)
   }
   else -> {
    viewModel.sendAction(ResendFailureAction)
   }
  }

 }
}
