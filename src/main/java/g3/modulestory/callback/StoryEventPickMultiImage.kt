/*
 * Event carrying an image count, which stays zero until it is assigned.
 */
package g3.modulestory.callback

class StoryEventPickMultiImage {
    var numberImage : Int = 0
}
