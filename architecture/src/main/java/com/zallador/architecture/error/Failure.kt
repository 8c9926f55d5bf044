package com.zallador.architecture.error

import java.io.Serializable

/**
 * Base class for all failures in the app.
 * Custom failures should extend from [FeatureFailure] class.
 */
sealed class Failure : Serializable {

    /**
     * Extend this class for feature specific failures.
     */
    abstract class FeatureFailure : Failure()
}
