/*
 * The condition is met once this key's entry has a USER token. Its newest token is the larger of
 * the USER and SUBSCRIPTION tokens.
 */
package conditions

import consistency.IndexedCondition
import consistency.TokenType
import tokens.TokenTypes

class FetchReadyCondition(private val key: String) : IndexedCondition {
    companion object {
        const val ID = "IamFetchReadyCondition"
    }

    override val id: String
        get() = ID

    override fun getNewestToken(indexedTokens: Map<String, Map<TokenType, String>>): String? {
        val map = indexedTokens[key] ?: return null
        // Tokens compare as strings, so "9" beats "10". The result is null if neither token
        // exists.
        return buildList {
            map[TokenTypes.USER]?.let { add(it) }
            map[TokenTypes.SUBSCRIPTION]?.let { add(it) }
        }.maxOrNull()
    }

    override fun isMet(indexedTokens: Map<String, Map<TokenType, String>>): Boolean {
        val map = indexedTokens[key] ?: return false
        return map[TokenTypes.USER] != null
    }
}
