/*
 * Signals that a configured module could not be loaded. Its message names the configured class and
 * one FailureReason. PlayerModuleManager picks the reason according to which reflection exception
 * it caught.
 */
package com.cylara.playback_auth_base.module;

import com.cylara.android.player_config.model.ModuleModel;
import com.cylara.playback_auth.model.CPCExceptions;

public class ModuleManagerException extends CPCExceptions {
    public enum FailureReason {ClassNotExists, ConstructorNotAccessible, InstantiationFailed, NoParameterlessConstructor}

    public ModuleManagerException(FailureReason reason, ModuleModel config) {
        super(buildMessage(reason, config));
    }

    /**
     * Maps each reason to a fixed sentence; for example, ClassNotExists with class "a.B" gives
     * "Module with class name a.B does not exist.". config must not be null, because every listed
     * case reads its class name.
     */
    public static String buildMessage(FailureReason reason, ModuleModel config) {
        switch (reason) {
            case ClassNotExists: {
                return "Module with class name " + config.getClassName() + " does not exist.";
            }
            case ConstructorNotAccessible: {
                return "Module with class name " + config.getClassName() + " has a default constructor, but it is not accessible.";
            }
            case InstantiationFailed: {
                return "Module with class name " + config.getClassName() + " could not be instantiated.";
            }
            case NoParameterlessConstructor: {
                return "Module with class name " + config.getClassName() + " does not have a default, parameterless constructor.";
            }
            // None of the four declared reasons reaches this branch.
            default: {
                return null;
            }
        }
    }
}
