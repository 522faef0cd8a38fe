/*
 * Lists two tool scopes, one for the photo editor and one for collages.
 */
package g3.magic.enums;

public enum TypeTool {
    FOR_PHOTO_EDITOR,
    FOR_PHOTO_COLLAGE
}
