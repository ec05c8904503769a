/*
 * Decides whether a URL points to a media or downloadable file: it sends an HTTP HEAD request on
 * the IO dispatcher, accepts image, video, audio or application content types, and otherwise falls
 * back to the path's extension.
 */
package app.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

suspend fun probeUrlIsMedia(url: String): Boolean = withContext(Dispatchers.IO) {
    try {
        val urlObj = URL(url)
        val connection = urlObj.openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        connection.connect()
        
        // 检查Content-Type
        val contentType = connection.contentType ?: ""
        
        // 检查URL扩展名
        val path = urlObj.path
        // Takes text after the last dot of the final path segment, so "/a/clip.mp4" gives "mp4",
        // while "/dir.v2/file" gives "".
        val extension = path.substringAfterLast('/', path).substringAfterLast('.', "")
        
        connection.disconnect()
        
        // 检查是否为媒体文件
        contentType.startsWith("image/") || 
        contentType.startsWith("video/") || 
        contentType.startsWith("audio/") ||
        contentType.startsWith("application/") ||
        extension.isNotEmpty() && listOf("jpg", "jpeg", "png", "gif", "mp4", "avi", "mkv", "pdf", "zip", "rar", "apk", "exe", "dmg").contains(extension)
    } catch (e: Exception) {
        // Any failure, such as a malformed URL, a non-HTTP URL failing the cast, or a network
        // error, yields false.
        false
    }
}
