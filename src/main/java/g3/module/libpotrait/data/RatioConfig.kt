/*
 * Builds the ordered list of aspect-ratio presets, each pairing a numeric id with two ratio
 * numbers, a label and three drawables. Labels are read through the held Context, so that Context
 * must still be usable when getListImage runs.
 */
package g3.module.libpotrait.data

import android.content.Context
import g3.module.libpotrait.R
import g3.module.libpotrait.data.entities.RatioImage

class RatioConfig(private val context : Context) {

    /**
     * Ids run without gaps from 0 to 16 in the order the entries are added, so after one call an
     * entry's list index equals its id (RATIO_ID_COVERS, 13, sits at index 13).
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
    }

    /**
     * Kept across calls and never cleared, so each getListImage call appends all 17 presets again;
     * a second call returns this same list with 34 entries.
     */
    private val listRatioImage = ArrayList<RatioImage>()

    fun getListImage(): ArrayList<RatioImage> {

        // Free carries 0f for both numbers while every other entry has two positive values, so any
        // division by them must handle this entry first.
        listRatioImage.add(RatioImage(RATIO_ID_FREE, 0f, 0f, R.drawable.ic_ratio_free_normal, getTitle(R.string.ratio_free), R.drawable.ic_crop, R.drawable.ic_ratio_free_seelct))
        listRatioImage.add(RatioImage(RATIO_ID_INS_1_1, 1f, 1f, R.drawable.ic_1_1, getTitle(R.string.ratio_insta_1_1), R.drawable.ic_insta, R.drawable.ic_1_1_select))
        // The two numbers are rounded reciprocals: 1.25 × 0.8 = 1 here, and 1.77 × 0.562 ≈ 1 for
        // 9_16 below.
        listRatioImage.add(RatioImage(RATIO_ID_INS_4_5, 1.25f, 0.8f, R.drawable.ic_rectangle, getTitle(R.string.ratio_insta_4_5), R.drawable.ic_insta, R.drawable.ic_rectangle_select))
        listRatioImage.add(RatioImage(RATIO_ID_5_4, 0.8f, 1.25f, R.drawable.ic_5_4, getTitle(R.string.ratio_5_4), R.drawable.ic_clear, R.drawable.ic_5_4_select))
        listRatioImage.add(RatioImage(RATIO_ID_3_4, 1.33f, 0.75f, R.drawable.ic_3_4, getTitle(R.string.ratio_3_4), R.drawable.ic_clear, R.drawable.ic_3_4_select))
        listRatioImage.add(RatioImage(RATIO_ID_4_3, 0.75f, 1.33f, R.drawable.ic_4_3, getTitle(R.string.ratio_4_3), R.drawable.ic_clear, R.drawable.ic_4_3_select))
        listRatioImage.add(RatioImage(RATIO_ID_POST, 0.52f, 1.91f, R.drawable.ic_post_1, getTitle(R.string.ratio_Post), R.drawable.ic_fb, R.drawable.ic_post_1_select))
        listRatioImage.add(RatioImage(RATIO_ID_COVER, 0.38f, 2.61f, R.drawable.ic_cover, getTitle(R.string.ratio_Cover), R.drawable.ic_fb, R.drawable.ic_cover_select))
        // Shares its label with the other two ratio_Post entries, and POST_3 and HEADER reuse
        // cover icons, so only the id tells such entries apart.
        listRatioImage.add(RatioImage(RATIO_ID_POSTS_2, 1.5f, 0.66f, R.drawable.ic_post_2, getTitle(R.string.ratio_Post), R.drawable.ic_post, R.drawable.ic_post_2_select))
        listRatioImage.add(RatioImage(RATIO_ID_3_2, 0.66f, 1.5f, R.drawable.ic_post_3_2, getTitle(R.string.ratio_3_2), R.drawable.ic_clear, R.drawable.ic_post_3_2_select))
        listRatioImage.add(RatioImage(RATIO_ID_9_16, 1.77f,0.562f, R.drawable.ic_9_16, getTitle(R.string.ratio_9_16), R.drawable.ic_clear, R.drawable.ic_9_16_select))
        listRatioImage.add(RatioImage(RATIO_ID_16_9, 0.56f,1.77f, R.drawable.ic_19_9, getTitle(R.string.ratio_16_9), R.drawable.ic_clear, R.drawable.ic_16_9_select))
        listRatioImage.add(RatioImage(RATIO_ID_1_2, 2f,0.5f, R.drawable.ic_1_2, getTitle(R.string.ratio_1_2), R.drawable.ic_clear, R.drawable.ic_1_2_select))

        listRatioImage.add(RatioImage(RATIO_ID_COVERS, 0.56f, 1.75f, R.drawable.ic_cover2, getTitle(R.string.ratio_Cover), R.drawable.ic_yo, R.drawable.ic_cover2_select))
        listRatioImage.add(RatioImage(RATIO_ID_POST_3, 0.52f, 1.9f, R.drawable.ic_cover2, getTitle(R.string.ratio_Post), R.drawable.ic_twitter, R.drawable.ic_cover2_select))
        listRatioImage.add(RatioImage(RATIO_ID_HEADER, 0.33f, 3f, R.drawable.ic_cover, getTitle(R.string.ratio_Header), R.drawable.ic_twitter, R.drawable.ic_cover_select))
        listRatioImage.add(RatioImage(RATIO_ID_A4, 1.42f, 0.7f, R.drawable.ic_3_4, getTitle(R.string.ratio_A4), R.drawable.ic_clear, R.drawable.ic_3_4_select))


        return listRatioImage
    }

    /**
     * Resolves the string resource through the stored Context, using its locale at the moment of
     * the call.
     */
    private fun getTitle(stringRes: Int): String {
        return context.getString(stringRes)
    }
}
