/*
 * Result hooks that StoryAbstractData calls after it loads template data from cache or network.
 */
package g3.libstoryui.data

interface IStoryResponseDataSuccess {
    fun onSuccess()
    fun onFailed()
}
