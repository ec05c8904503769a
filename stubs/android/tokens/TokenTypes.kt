// Stand-in for OneSignal's IamFetchRywTokenKey of later OneSignal releases; the served OneSignal 5.1.20 has none.
package tokens

import consistency.TokenType

enum class TokenTypes : TokenType { USER, SUBSCRIPTION }
