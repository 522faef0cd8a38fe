/*
 * Builds one instance lazily from the argument of the first getInstance call, using double-checked
 * locking; later calls return that instance and ignore their argument.
 */
package g3.module.backgroundchanger.reskin.obj

// Singleton Objedt
open class SingletonHolder<out T, in A>(private var creator: ((A) -> T)?) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // The creator runs only once, because instance is set first under the lock;
                // clearing it releases whatever it captured.
                creator = null
                created
            }
        }
    }
}
