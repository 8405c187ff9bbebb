package unnamed

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Sends a support message to the chat service: with a zip, the file goes to the upload URL with
 * the message as its comment; without one, the message goes to the hook URL.
 */
class SlackSender(private val client: OkHttpClient) {

    /**
     * Throws IOException when the service does not accept the message.
     */
    suspend fun send(hookUrl: String, uploadUrl: String, channels: String, message: String, zip: File?, botToken: String) {
        withContext(Dispatchers.IO) {
            val request = if (zip != null) {
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("channels", channels)
                    .addFormDataPart("initial_comment", message)
                    .addFormDataPart("filename", zip.name)
                    .addFormDataPart("file", zip.name, zip.asRequestBody("application/zip".toMediaType()))
                    .build()
                Request.Builder()
                    .url(uploadUrl)
                    .header("Authorization", "Bearer $botToken")
                    .post(body)
                    .build()
            } else {
                val body: RequestBody = JSONObject().put("text", message).toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                Request.Builder()
                    .url(hookUrl)
                    .post(body)
                    .build()
            }
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("Message not accepted: HTTP ${response.code}")
                }
            }
        }
    }
}
