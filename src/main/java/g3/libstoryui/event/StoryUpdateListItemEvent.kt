/*
 * config stays empty unless the sender sets it before posting.
 */
package g3.libstoryui.event

/**
 * Posted by StoryDBManage.sendEventUpdateListScreen; the tab fragment whose config matches reloads
 * its list with the history.
 */
class StoryUpdateListItemEvent {
    var config: String = ""
}
