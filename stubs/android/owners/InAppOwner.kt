// Stand-in for MoEngage InApp's widget builder (the owner of built in-app widgets); MoEngage is not on Maven Central.
package owners

class InAppOwner
