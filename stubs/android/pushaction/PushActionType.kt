// Stand-in for MoEngage InApp's push-triggered in-app actions; MoEngage is not on Maven Central.
package pushaction

enum class PushActionType {
    /** Drops every cached campaign and syncs afresh. */
    RESET,

    /** Refreshes the campaigns, keeping local data. */
    REFRESH
}
