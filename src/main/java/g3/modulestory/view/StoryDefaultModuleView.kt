/*
 * This default story tab variant keys its list and history by STORY_TAB_STORY.
 */
package g3.modulestory.view

import android.content.Context

class StoryDefaultModuleView(context: Context): StoryAbstractModuleView(context) {

    override fun getConfig(): String {
        return "STORY_TAB_STORY"
    }
}
