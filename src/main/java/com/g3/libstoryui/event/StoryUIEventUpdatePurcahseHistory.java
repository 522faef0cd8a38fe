/*
 * Declares an empty class with no data, so only its type tells it apart.
 */
package com.g3.libstoryui.event;

public class StoryUIEventUpdatePurcahseHistory {
}
