/*
 * One cached thread pool per instance: each task starts at once on an idle or new thread, never
 * queued behind another.
 */
package g3.module.libcheckinternet.network

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Threads for network work. Idle threads end after a minute, so an instance per view costs
 * nothing while unused.
 */
class AppExecutors {
    val networkIO: Executor = Executors.newCachedThreadPool()
}
