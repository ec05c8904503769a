/*
 * Releases a CoroutineMutex when invoked and ignores the cause; kind 0 unlocks directly, while any
 * other kind first clears the owner recorded through ownerUpdater.
 */
package app.dispatch

class CompletionHandler( private val owner: CoroutineMutex,
    private val holder: MutexHolder, private val kind: Int
) : ( Throwable? ) -> Unit {
    override fun invoke( cause: Throwable? ) {
        val owner =  owner
        when ( kind ) {
            0 -> { owner.unlock(null) }
            else -> {
                // Clear the recorded owner before releasing.
                CoroutineMutex.ownerUpdater.set( owner, null )
                owner.unlock(null)
                
            }
        }
    }
    
}
