/*
 * An empty class with no members, so it carries no data.
 */
package g3.moduletextonphoto.event

class TouchIntro
