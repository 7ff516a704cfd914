/*
 * An image-quality status that ends the photo's check as failed.
 */
package unnamed

interface IqsFailureState
