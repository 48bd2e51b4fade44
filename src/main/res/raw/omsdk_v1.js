/* Open Measurement script placeholder: the measurement service is not part of this build. */
