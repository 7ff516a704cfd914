package repository

/**
 * The camera's own settings store, handed to the camera controller and the selfie submit worker;
 * no file calls a member of it.
 */
interface CameraRepository
