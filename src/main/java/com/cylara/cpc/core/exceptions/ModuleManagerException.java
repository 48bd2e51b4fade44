package com.cylara.cpc.core.exceptions;

import com.cylara.cpc.core.config.Module;

/**
 * Raised by the ModuleManager when the class a configured module names can't be loaded or
 * instantiated. Unchecked, as the manager's lookups declare nothing.
 */
public class ModuleManagerException extends RuntimeException {

    public enum ModuleManagerExceptionTypes {
        ClassNotExists,
        ConstructorNotAccessible,
        InstantiationFailed,
        NoParameterlessConstructor
    }

    public ModuleManagerException(ModuleManagerExceptionTypes type, Module module) {
        super(buildMessage(type, module));
    }

    /**
     * The message names the module's configured class.
     */
    private static String buildMessage(ModuleManagerExceptionTypes type, Module module) {
        final String clazz = module.getClazz();
        switch (type) {
            case NoParameterlessConstructor:
                return "Module with class name " + clazz + " does not have a default, parameterless constructor.";
            case ClassNotExists:
                return "Module with class name " + clazz + " does not exist.";
            case ConstructorNotAccessible:
                return "Module with class name " + clazz + " has a default constructor, but it is not accessible.";
            default:
                return "Module with class name " + clazz + " could not be instantiated.";
        }
    }
}
