/*
 * Signals that a module could not be created from its class name. The message comes from one of
 * four ErrorType templates, each embedding module.f(). The text is passed to CPCExceptions, so
 * toString prints it after "ERROR : ".
 */
package com.cylara.playback_auth.module;

import com.cylara.android.player_config.model.ModuleModel;
import com.cylara.playback_auth.model.CPCExceptions;

public class ModuleManagerException extends CPCExceptions {

    public enum ErrorType {
        ClassNotExists,
        ConstructorNotAccessible,
        InstantiationFailed,
        NoParameterlessConstructor
    }

    public ModuleManagerException(ErrorType errorType, ModuleModel module) {
        super(buildMessage(errorType, module));
    }

    /**
     * Public and static, so the text can be built without throwing. A null errorType throws
     * NullPointerException at the switch, and a null module throws when f() is called. For
     * example, ClassNotExists with f() returning "a.B" gives "Module with class name a.B does not
     * exist."
     */
    public static String buildMessage(ErrorType errorType, ModuleModel module) {
        String message = null;
        switch (errorType) {
            case NoParameterlessConstructor:
                message = "Module with class name " + module.f() + " does not have a default, parameterless constructor.";
                break;
            case ClassNotExists:
                message = "Module with class name " + module.f() + " does not exist.";
                break;
            case ConstructorNotAccessible:
                message = "Module with class name " + module.f() + " has a default constructor, but it is not accessible.";
                break;
            case InstantiationFailed:
                message = "Module with class name " + module.f() + " could not be instantiated.";
                break;
            // Not reached with the four current constants; a new constant without its own case
            // would leave the message null.
            default:
                break;
        }
        return message;
    }
}
