// Stand-in for MoEngage InApp's TestInAppHelper; MoEngage is not on Maven Central.
package app.inapp3

class TestInAppHelper
