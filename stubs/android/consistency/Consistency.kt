// Stand-in for OneSignal's consistency models (ICondition, ConsistencyKeyEnum) of later OneSignal releases;
// the served OneSignal 5.1.20 has none.
package consistency

interface TokenType

interface IndexedCondition {
    val id: String

    fun isMet(indexedTokens: Map<String, Map<TokenType, String>>): Boolean

    fun getNewestToken(indexedTokens: Map<String, Map<TokenType, String>>): String?
}
