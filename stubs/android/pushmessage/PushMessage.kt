// Stand-in for MoEngage's in-app action payload carried by a push, and its log message; MoEngage is not on Maven Central.
package pushmessage

class PushMessage(val action: Any?)

class ReceivedMessageLog(val kind: Int, val handler: Any, val data: PushMessage) : () -> String {
    override fun invoke() = "InApp_8.7.1_PushActionHandler handleAction() : ${data.action}"
}
