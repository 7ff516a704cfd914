package verification

/** The verification calls handed to the government-id submit worker by its factory; no file calls a member of it. */
interface VerificationApi
