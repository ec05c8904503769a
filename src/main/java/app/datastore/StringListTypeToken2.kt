/*
 * Names the Gson type ArrayList<String> so JSON string arrays parse as it.
 */
package app.datastore

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class StringListTypeToken2 : TypeToken<ArrayList<String>>()
