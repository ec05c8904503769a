// Stand-in for MoEngage trigger evaluator's record of a campaign's performed primary event; MoEngage is not on Maven Central.
package event

import org.json.JSONObject

class PrimaryEventRecord(val name: String, val attributes: JSONObject, val time: Long)
