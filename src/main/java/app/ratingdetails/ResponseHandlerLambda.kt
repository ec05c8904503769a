/*
 * Turns a raw response into a success action on the rating details view model, casting the data to
 * a JsonObject or a ResponseModel as each branch expects.
 */
package app.ratingdetails

import app.data.ErrorMessageEvent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.models.ResponseModel

// state selects which request's response is handled
internal class ResponseHandlerLambda(
    private val viewModel: RatingDetailsViewModel,
    private val state: Int
) : Function1<Any, Unit> {

    override fun invoke(data: Any) {
        when (state) {

            0 -> {
                // The message is both set as a delete-success action and sent as an event.
                val message = (data as JsonObject).t("message").asString ?: ""
                viewModel.setAction(DeleteReviewSuccessAction(message))
                viewModel.sendEvent(ErrorMessageEvent(message))
            }


            1 -> {
                // Each JSON array element is added as its toString text, so a string element keeps
                // its surrounding quotes, and null data leaves the list empty.
                val list: ArrayList<String> = ArrayList()
                (data as ResponseModel).data?.let {
                    (it as JsonArray).forEach { element -> list.add(element.toString()) }
                }

                viewModel.setAction(UploadImageSuccessAction(list))
            }


            // States 2, 3 and any other value all yield a CompleteStepSuccessAction with the
            // response message, or empty text when it is null.
            2 -> {
                val message = (data as ResponseModel).message ?: ""
                viewModel.setAction(CompleteStepSuccessAction(message))
            }


            3 -> {
                val message = (data as ResponseModel).message ?: ""
                viewModel.setAction(CompleteStepSuccessAction(message))
            }


            4 -> {
                val message = (data as JsonObject).t("message").asString ?: ""
                viewModel.setAction(UpdateReviewSuccessAction(message))
                viewModel.sendEvent(ErrorMessageEvent(message))
            }


            else -> {
                val message = (data as ResponseModel).message ?: ""
                viewModel.setAction(CompleteStepSuccessAction(message))
            }

        }

    }


}
