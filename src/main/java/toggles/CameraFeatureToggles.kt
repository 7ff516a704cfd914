package toggles

/**
 * The camera's feature switches, handed to the camera controllers and the selfie screens; no file
 * reads a member of it.
 */
class CameraFeatureToggles
