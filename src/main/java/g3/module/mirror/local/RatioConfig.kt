/*
 * Builds the aspect-ratio choices for the mirror screen. Each entry pairs an integer id with two
 * reciprocal proportion values, drawables for the normal and selected states, an icon, and a title
 * read from string resources. getListImage rebuilds one list held by the instance, so all callers
 * share that list object and see it refilled whenever anyone asks again.
 */
package g3.module.mirror.local

import android.content.Context
import g3.module.mirror.R
import g3.module.mirror.bean.RatioImage

/**
 * Ratio Info
 */
class RatioConfig(private val context: Context) {

    /**
     * Ids run from 0 upward without gaps, and for each entry getListImage adds, the id equals that
     * entry's index in the returned list; for example, RATIO_ID_3_4 is 4 and sits at index 4.
     */
    companion object {
        const val RATIO_ID_FREE = 0
        const val RATIO_ID_INS_1_1 = 1
        const val RATIO_ID_INS_4_5 = 2
        const val RATIO_ID_5_4 = 3
        const val RATIO_ID_3_4 = 4
        const val RATIO_ID_4_3 = 5
        const val RATIO_ID_POST = 6
        const val RATIO_ID_COVER = 7
        const val RATIO_ID_POSTS_2 = 8
        const val RATIO_ID_3_2 = 9
        const val RATIO_ID_9_16 = 10
        const val RATIO_ID_16_9 = 11
        const val RATIO_ID_1_2 = 12
        const val RATIO_ID_COVERS = 13
        const val RATIO_ID_POST_3 = 14
        const val RATIO_ID_HEADER = 15
        const val RATIO_ID_A4 = 16
        const val RATIO_ID_A5 = 17
    }

    /**
     * Backing list returned by getListImage; it is cleared and refilled on each call.
     */
    private val listRatioImage: ArrayList<RatioImage> = arrayListOf()

    /**
     * Each call refills the same list with all 17 entries and returns that list, so a second
     * call also yields 17 items.
     */
    fun getListImage(): ArrayList<RatioImage> {
        // Clearing first stops repeat calls from appending duplicates, but a list a caller kept
        // from an earlier call is this same object, so its contents change as well.
        listRatioImage.clear()
        // This free entry is the only one whose two proportion values are both zero, so it carries
        // no fixed shape.
        listRatioImage.add(RatioImage(
                id = RatioConfig.RATIO_ID_FREE,
                ratioHeight = 0F,
                ratioWith = 0F,
                background = R.drawable.ic_mirror_free,
                title = getTitle(R.string.ratio_free),
                image = R.drawable.ic_crop,
                backgroundSelect = R.drawable.ic_mirror_free_selected
        ))

        // These calls pass values by position in the same order as the named free entry above. In
        // each one the two floats are roughly reciprocals: 4:5 gives 1.25 and 0.8, and 3:4 gives
        // 1.33 and 0.75, whose product is 0.9975 rather than exactly 1 because of rounding.
        listRatioImage.add(RatioImage(RATIO_ID_INS_1_1, 1.0f, 1f, R.drawable.ic_mirror_inta_1_1, getTitle(R.string.ratio_insta_1_1), R.drawable.ic_insta, R.drawable.ic_mirror_1_1_select))
        listRatioImage.add(RatioImage(RATIO_ID_INS_4_5, 1.25f, 0.8f, R.drawable.ic_mirror_inta_4_5, getTitle(R.string.ratio_insta_4_5), R.drawable.ic_insta, R.drawable.ic_mirror_rectangle_select))
        listRatioImage.add(RatioImage(RATIO_ID_5_4, 0.8f, 1.25f, R.drawable.ic_mirror_ratio_5_4, getTitle(R.string.ratio_5_4), R.drawable.ic_clear, R.drawable.ic_mirror_5_4_select))
        listRatioImage.add(RatioImage(RATIO_ID_3_4, 1.33f, 0.75f, R.drawable.ic_mirror_ratio_3_4, getTitle(R.string.ratio_3_4), R.drawable.ic_clear, R.drawable.ic_mirror_3_4_select))
        listRatioImage.add(RatioImage(RATIO_ID_4_3, 0.75f, 1.33f, R.drawable.ic_mirror_ratio_4_3, getTitle(R.string.ratio_4_3), R.drawable.ic_clear, R.drawable.ic_mirror_4_3_select))
        // Titles are not unique, since ratio_Post labels three entries and ratio_Cover two, so
        // only the id tells those entries apart.
        listRatioImage.add(RatioImage(RATIO_ID_POST, 0.52f, 1.91f, R.drawable.ic_mirror_post_fb, getTitle(R.string.ratio_Post), R.drawable.ic_fb, R.drawable.ic_mirror_post_1_select))
        listRatioImage.add(RatioImage(RATIO_ID_COVER, 0.38f, 2.61f, R.drawable.ic_mirror_cover_fb, getTitle(R.string.ratio_Cover), R.drawable.ic_fb, R.drawable.ic_mirror_cover_select))
        listRatioImage.add(RatioImage(RATIO_ID_POSTS_2, 1.5f, 0.66f, R.drawable.ic_mirror_post_pinteres, getTitle(R.string.ratio_Post), R.drawable.ic_post, R.drawable.ic_mirror_post_2_select))
        listRatioImage.add(RatioImage(RATIO_ID_3_2, 0.66f, 1.5f, R.drawable.ic_mirror_ratio_3_2, getTitle(R.string.ratio_3_2), R.drawable.ic_clear, R.drawable.ic_mirror_post_3_2_select))
        listRatioImage.add(RatioImage(RATIO_ID_9_16, 1.77f, 0.562f, R.drawable.ic_mirror_ratio_9_16, getTitle(R.string.ratio_9_16), R.drawable.ic_clear, R.drawable.ic_mirror_9_16_select))
        listRatioImage.add(RatioImage(RATIO_ID_16_9, 0.56f, 1.77f, R.drawable.ic_mirror_ratio_16_9, getTitle(R.string.ratio_16_9), R.drawable.ic_clear, R.drawable.ic_mirror_16_9_select))
        listRatioImage.add(RatioImage(RATIO_ID_1_2, 2f, 0.5f, R.drawable.ic_mirror_ratio_1_2, getTitle(R.string.ratio_1_2), R.drawable.ic_clear, R.drawable.ic_mirror_1_2_select))
        listRatioImage.add(RatioImage(RATIO_ID_COVERS, 0.56f, 1.75f, R.drawable.ic_mirror_ratio_youtube, getTitle(R.string.ratio_Cover), R.drawable.ic_yo, R.drawable.ic_mirror_ratio_youtube_selected))
        listRatioImage.add(RatioImage(RATIO_ID_POST_3, 0.52f, 1.9f, R.drawable.ic_mirror_ratio_twiter_3, getTitle(R.string.ratio_Post), R.drawable.ic_twitter, R.drawable.ic_mirror_cover2_select))
        listRatioImage.add(RatioImage(RATIO_ID_HEADER, 0.33f, 3f, R.drawable.ic_mirror_ratio_twitter_header, getTitle(R.string.ratio_Header), R.drawable.ic_twitter, R.drawable.ic_mirror_ratio_twitter_header_selected))
        // This entry reuses the 3:4 entry's selected drawable.
        listRatioImage.add(RatioImage(RATIO_ID_A4, 1.42f, 0.7f, R.drawable.ic_mirror_ratio_a_4, getTitle(R.string.ratio_A4), R.drawable.ic_clear, R.drawable.ic_mirror_3_4_select))
        return listRatioImage
    }

    /**
     * Looks up the string through the stored context on each call, so titles follow that context's
     * current resources every time the list is rebuilt.
     */
    private fun getTitle(resId: Int): String {
        return context.getString(resId)
    }
}
