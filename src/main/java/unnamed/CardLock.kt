/*
 * The lock of a route stop's action card: while it reports locked, a tap records the gig and
 * applies the lock instead of running the card's action. Nothing creates one yet (the view that
 * reads it is opened by no job).
 */
package unnamed

interface CardLock {

    fun isLocked(): Boolean
}
