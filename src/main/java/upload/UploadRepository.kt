package upload

/** The store of the inquiry's uploads, handed to the government-id submit worker by its factory; no file calls a member of it. */
interface UploadRepository
