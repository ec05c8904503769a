/*
 * Sends a quick checkout request with the customer's contact details, the product ids and an
 * accepted agreement flag.
 */
package app.remote

import java.util.ArrayList
import java.util.HashMap

class RegisterRequestLambda(private val repo: CategoriesRepository,private val countryCode:String,private val phone:String, private val email:String, private val name:String,private val productsID:ArrayList<Any>) {
    suspend operator fun invoke() = repo.productApi.quickCheckout(args = HashMap<String,Any>().apply{
        // Drops one leading plus, so "+44123" is sent as "44123"; first() throws on an empty
        // phone.
        put("full_phone", phone.first().takeIf { it=='+' }?.let { phone.drop(1) } ?: phone)
        put("countryCode",countryCode)
        put("email",email)
        put("full_name",name)
        put("product_ids",productsID)
        put("agreement",true)
    })
}
