/*
 * Supplies the asset paths for each sticker tab and decodes one asset file into a Drawable. Every
 * tab getter returns the same shared list, so every tab lists the same three files under
 * stickers/.
 */
package collagekit

import android.content.Context
import android.graphics.drawable.Drawable

/** The collage's image stickers: the asset paths of each sticker tab, and loading one as a drawable. */
object StickerAssets {

    /**
     * One read-only list instance backs all the getters, so callers get the same object from each
     * of them.
     */
    private val placeholders = listOf("stickers/sticker1.png", "stickers/sticker2.png", "stickers/sticker3.png")

    fun lstEmoji(): List<String> = placeholders
    fun lstHeart(): List<String> = placeholders
    fun lstTexts(): List<String> = placeholders
    fun lstCrown(): List<String> = placeholders
    fun lstFlowers(): List<String> = placeholders
    fun lstGlassesPng(): List<String> = placeholders
    fun lstChristmas(): List<String> = placeholders
    fun lstDiwali(): List<String> = placeholders
    fun lstHalloween(): List<String> = placeholders
    fun lstNewYear(): List<String> = placeholders
    fun lstHeardes(): List<String> = placeholders
    fun lstEmoj(): List<String> = placeholders
    fun lstOthers(): List<String> = placeholders
    fun lstGiddy(): List<String> = placeholders
    fun lstGlasses(): List<String> = placeholders
    fun lstTies(): List<String> = placeholders
    fun lstCatFaces(): List<String> = placeholders
    fun lstCkeeks(): List<String> = placeholders
    fun lstDiadems(): List<String> = placeholders
    fun lstEyes(): List<String> = placeholders
    fun lstMuscle(): List<String> = placeholders
    fun lstTatoos(): List<String> = placeholders

    /**
     * The stream is closed by use even when decoding fails. A missing path throws IOException from
     * open, and an undecodable file makes createFromStream return null, which !! turns into a
     * NullPointerException.
     */
    fun loadDrawableFromAssets(context: Context, path: String): Drawable =
        context.assets.open(path).use { Drawable.createFromStream(it, path)!! }
}
