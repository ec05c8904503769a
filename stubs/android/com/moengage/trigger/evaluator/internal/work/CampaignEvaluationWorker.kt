// Stand-in for MoEngage trigger evaluator's CampaignEvaluationWorker; MoEngage is not on Maven Central.
package com.moengage.trigger.evaluator.internal.work

class CampaignEvaluationWorker {
    val tag = "TriggerEvaluator_CampaignEvaluationWorker"
}
