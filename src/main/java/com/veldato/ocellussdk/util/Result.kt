package com.veldato.ocellussdk.util

import com.veldato.ocellussdk.data.RemoteConfiguration

/**
 *
 * This is used on fetching remote data configuration,
 * to return a result for remote request status.
 *
 * Notify request status [Result.Error]
 * [Result.Success],
 */
sealed class Result (val configuration: RemoteConfiguration? = null, val message: FetchConfigurationCallStatus? = FetchConfigurationCallStatus.DEFAULT){

    /**
     * Success carries a configuration, and its message stays DEFAULT.
     */
    class Success(data: RemoteConfiguration): Result(configuration = data)
    /**
     * Error carries a status only, and its configuration stays null.
     */
    class Error( message: FetchConfigurationCallStatus):Result(message = message)
}
