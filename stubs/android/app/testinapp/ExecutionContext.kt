// Stand-in for MoEngage InApp's test in-app display step (ShowTestInApp); MoEngage is not on Maven Central.
package app.testinapp

class ExecutionContext
