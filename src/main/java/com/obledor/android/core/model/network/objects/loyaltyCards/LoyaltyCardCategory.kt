/*
 * Holds one loyalty card category, which is either built in (resource ids, with defaultId other
 * than -1) or user made (a free name and an image file path), and -1 marks every unset id. The
 * display getters prefer the explicit name or path and fall back to resources read through the
 * application singleton's context. categoryUUID sits outside the primary constructor, so the
 * generated equals, hashCode and copy ignore it, and copyOfLoyaltyCardCategory exists to carry it
 * over.
 */
package com.obledor.android.core.model.network.objects.loyaltyCards

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.obledor.android.core.CoreApplicationClass

import java.io.Serializable
import java.util.UUID

data class LoyaltyCardCategory(
    var name: String? = null,
    var defaultNameStringId: Int = -1,
    var photoPath: String? = null,
    var defaultId: Int = -1,
    var isVisible: Boolean = true,
    var isDeleted: Boolean = false,
    var defaultDrawableId: Int = -1
) : Serializable {

    /**
     * Built-in category whose picture comes from a drawable resource, so photoPath stays null and
     * getCategoryPhoto decodes that drawable.
     */
    constructor(defaultNameStringId: Int, defaultPhotoId: Int, defaultId: Int, isVisible: Boolean) : this(
        name = null,
        defaultNameStringId = defaultNameStringId,
        photoPath = null,
        defaultDrawableId = defaultPhotoId,
        defaultId = defaultId,
        isVisible = isVisible
    )

    /**
     * Same as the constructor above, except that isVisible keeps its default of true.
     */
    constructor(defaultNameStringId: Int, defaultPhotoId: Int, defaultId: Int) : this(
        name = null,
        defaultNameStringId = defaultNameStringId,
        photoPath = null,
        defaultDrawableId = defaultPhotoId,
        defaultId = defaultId
    )

    /**
     * User category: defaultId stays -1, so isDefaultCategory returns false.
     */
    constructor(name: String?, photo: String?) : this(
        name = name,
        photoPath = photo
    )

    /**
     * Declared in the body, so copy() runs this initializer again and yields a new random UUID,
     * and two categories that differ only in UUID compare equal.
     */
    var categoryUUID: UUID = UUID.randomUUID()

    fun isDefaultCategory(): Boolean = defaultId != -1

    /**
     * Unlike copy(), this keeps the same categoryUUID, so the copy still refers to the same
     * category.
     */
    fun copyOfLoyaltyCardCategory(): LoyaltyCardCategory = LoyaltyCardCategory().apply {
        name = this@LoyaltyCardCategory.name
        defaultNameStringId = this@LoyaltyCardCategory.defaultNameStringId
        photoPath = this@LoyaltyCardCategory.photoPath
        defaultId = this@LoyaltyCardCategory.defaultId
        isVisible = this@LoyaltyCardCategory.isVisible
        defaultDrawableId = this@LoyaltyCardCategory.defaultDrawableId
        categoryUUID = this@LoyaltyCardCategory.categoryUUID
        isDeleted = this@LoyaltyCardCategory.isDeleted
    }

    /**
     * Returns the category name, either it was set in the name variable or its resource value.
     * If none are set returns null.
     */
    fun getCategoryName(): String? = if (name == null && defaultNameStringId != -1) {
        // Reached only when name is null and a string resource is set; a non-null name wins even
        // if defaultNameStringId is also set, e.g. name "Food" with id 5 gives "Food".
        CoreApplicationClass.getInstance().context.resources.getString(defaultNameStringId)
    } else name

    /**
     * Returns the category photo, either it was set in the photoPath variable or its default resource drawable.
     * If none are set returns null.
     */
    fun getCategoryPhoto(): Bitmap? = if (photoPath != null) {
        // An explicit path wins over the drawable; decodeFile returns null when the file cannot be
        // decoded, and there is no fallback to the drawable then.
        BitmapFactory.decodeFile(photoPath)
    } else if (defaultDrawableId != -1) {
        BitmapFactory.decodeResource(CoreApplicationClass.getInstance().context.resources, defaultDrawableId)
    } else null

    /**
     * Written out by hand so that categoryUUID, which the generated toString would omit, is
     * included.
     */
    override fun toString(): String =
        "LoyaltyCardCategory(name=$name, defaultNameStringId=$defaultNameStringId,photoPath=$photoPath, defaultId=$defaultId, isVisible=$isVisible,isDeleted=$isDeleted, defaultDrawableId=$defaultDrawableId, categoryUUID=$categoryUUID)"

}
