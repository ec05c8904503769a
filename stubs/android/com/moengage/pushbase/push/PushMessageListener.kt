// Stand-in for MoEngage PushBase's com.moengage.pushbase.push.PushMessageListener; MoEngage is not on Maven Central.
package com.moengage.pushbase.push

open class PushMessageListener
