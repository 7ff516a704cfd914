package upload

/** Uploads the inquiry's captured files. Handed to the selfie submit worker; no file calls a member of it. */
interface FileUploader
