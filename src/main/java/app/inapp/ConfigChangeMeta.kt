package app.inapp

/**
 * Holds the activity name and orientation for a configuration change, with kind choosing how
 * strictly the name is checked and whether toString lists the fields.
 */
class ConfigChangeMeta {

    // Selects which meta this instance describes; only kind 0 prints its fields
    val kind: Int
    var activityName: String? = null
    var activityOrientation: Int = 0

    constructor() {
        kind = 0
    }

    constructor(
        activityName: String?,
        activityOrientation: Int,
        kind: Int
    ) {
        this.kind = kind
        // Only kind 2 accepts a missing name
        this.activityName = if (kind == 2) activityName else activityName!!
        this.activityOrientation = activityOrientation
    }

    override fun toString(): String {
        return if (kind == 0) {
            "ConfigChangeMeta(activityName=$activityName, activityOrientation=$activityOrientation)"
        } else {
            // Kinds other than 0 fall back to the default Object form.
            super.toString()
        }
    }

}
