package photo.video.instasaveapp.tools.caption

import androidx.appcompat.app.AppCompatActivity
import http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.CaptionHashtag
import org.json.JSONArray

class CaptionDetailsActivity : AppCompatActivity() {

    // Downloads the captions of the selected category and hands them to the main thread
    private suspend fun loadCaptions(sel: String) {
        try {
            val response = HttpClient.connect("https://hashtag-service.example/get_hashtag.php?cat=$sel")
                .ignoreContentType(true)
                .ignoreHttpErrors(true)
                .get()

            val jarray = JSONArray(response.body().text())
            val list = ArrayList<CaptionHashtag>()

            for (i in 0 until jarray.length()) {
                val jsonObject = jarray.getJSONObject(i)
                val caption = jsonObject.getString("caption")
                val hashtag = jsonObject.getString("hashtag")
                list.add(CaptionHashtag(caption, hashtag))
            }

            withContext(Dispatchers.Main, LoadCaptionsCoroutine(this@CaptionDetailsActivity, list))

        } catch (e: Exception) {
            withContext(Dispatchers.Main, ShowNoDataCoroutine(this@CaptionDetailsActivity))
        }
    }
}
