/*
 * A route stop's action card, as far as its tap handlers read it: its lock, if it has one.
 */
package unnamed

interface StopCard {

    val lock: CardLock?
}
