package com.lanlazo.misnap.mibidata

/** The capture session's record could not be written out. */
class MibiDataException(message: String, cause: Throwable? = null) : Exception(message, cause)
