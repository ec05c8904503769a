/*
 * Loads the AutomationApp JSON from the mockData assets folder into a SchemaModel. The text is
 * read, parsed by JSONObject, then mapped by Gson through SchemaResponseType. Any app data gets
 * its tab bar sorted and is passed to AppStyleConfig before the model is returned.
 */
package app.util

import android.content.Context

import com.google.gson.Gson
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type

import org.json.JSONObject

object MockDataLoader {

    fun readMockJson(context: Context, fileName: String?): String? {
        try {
            val inputStream: InputStream = context.assets.open("mockData/$fileName.json")
            // The buffer is sized by available() and filled by a single read call. An IOException
            // yields null.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            return String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    fun loadAppSchema(context: Context): SchemaModel {
        val schemaResponseString: String? = readMockJson(context, "AutomationApp") ?: "AutomationApp"
        val schemaResponse = JSONObject(schemaResponseString!!)
        val gson = Gson()
        val type: Type = SchemaResponseType().getType()
        val responseData = gson.fromJson<Any>(schemaResponse.toString(), type) as ResponseModel<SchemaModel>
        responseData.data?.appData?.let {
            it.tabBar?.sortScreen()
            AppStyleConfig.applyAppData(it)
        }

        // A response without data yields an empty SchemaModel.
        return responseData.data ?: SchemaModel()
    }
}
