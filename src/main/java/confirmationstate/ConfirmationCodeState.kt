package confirmationstate

/**
 * The entry state of a confirmation-code field of a UI step (written from its one holder,
 * InputConfirmationCodeComponent, which makes a new one per copy); no member is read yet.
 */
class ConfirmationCodeState
