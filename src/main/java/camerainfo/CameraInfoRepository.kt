package camerainfo

/**
 * Where the inquiry keeps what it learned about the phone's cameras. Handed to the selfie submit
 * worker; no file calls a member of it.
 */
interface CameraInfoRepository
