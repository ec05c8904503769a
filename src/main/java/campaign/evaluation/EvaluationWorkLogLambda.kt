/*
 * Supplies a deferred log message for the campaign evaluation worker: invoking it picks one fixed
 * text by messageId and prefixes the worker's tag.
 */
package campaign.evaluation

import com.moengage.trigger.evaluator.internal.work.CampaignEvaluationWorker

class EvaluationWorkLogLambda(
    val worker: CampaignEvaluationWorker,
    val messageId: Int,
) : Function0<String> {

    override fun invoke(): String {
        // Any id outside 0 to 3, such as 7 or -1, falls to the not-initialised text.
        return when (this.messageId) {
            0 -> "${this.worker.tag} doWork() : "
            1 -> "${this.worker.tag} doWork() : Cannot evaluate without campaign-id, aborting."
            2 -> "${this.worker.tag} doWork() : Cannot evaluate, instance id not found, aborting"
            3 -> "${this.worker.tag} doWork() : Cannot evaluate without module name, aborting."
            else -> "${this.worker.tag} doWork() : Cannot evaluate, instance not initialised, aborting"
        }
    }
}
