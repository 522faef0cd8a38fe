/*
 * Carries no data. An instance signals the event by its type alone.
 */
package g3.libstoryui.event

class StorySuccessEvent
