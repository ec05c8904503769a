// Stand-in for MoEngage core's AsyncHandler; MoEngage is not on Maven Central.
package taskhandler

class AsyncHandler
