/*
 * Resolves module configs by name and turns them into live Module instances by reflection.
 * getModuleById and getModuleByIdforChromeCast both find the config through getModuleConfigById,
 * then call loadModule with a flag that picks which class name to load. Each call builds a fresh
 * instance and initializes it with its config before returning it. Reflection failures become a
 * ModuleManagerException typed by their cause, except a throwing constructor, which is logged and
 * yields null. Only getModuleById records results in loadedModules, and that map is what
 * isModuleLoaded reads.
 */
package com.cylara.cpc.core.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.cpc.core.exceptions.ModuleManagerException;
import com.cylara.cpc.core.exceptions.ModuleManagerException.ModuleManagerExceptionTypes;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import app.logging.Log2;

public class ModuleManager {
    /**
     * Keyed by the id passed to getModuleById; loading the same id again replaces the earlier
     * instance with a new one.
     */
    private HashMap<String, Module> loadedModules = new HashMap<>();

    /**
     * May be null, in which case every config lookup finds nothing and both load methods return
     * null.
     */
    private com.cylara.cpc.core.config.Module[] moduleConfigs;

    public ModuleManager(@Nullable com.cylara.cpc.core.config.Module[] moduleConfigs) {
        this.moduleConfigs = moduleConfigs;
    }


    @Nullable
    private Module loadModule(@NonNull com.cylara.cpc.core.config.Module m, boolean isChromecast) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {

        Module mResult = null;

        Class<?> c;

        // The class is loaded and statically initialized through this class's own loader, so
        // module classes must be visible to that loader.
        if(!isChromecast)
            c = Class.forName(m.getClazz(), true, getClass().getClassLoader());
        else
            c = Class.forName(m.getChromecastClass(), true, getClass().getClassLoader());

        // getConstructor only finds a public no-argument constructor; without one,
        // NoSuchMethodException is thrown and reported as NoParameterlessConstructor.
        mResult = (Module) c.getConstructor().newInstance();

        // Initialization happens before the instance is returned, so callers only receive modules
        // that have already been given their config.
        mResult.initWithConfig(m);

        return mResult;
    }

    @Nullable
    public Module getModuleById(@NonNull String id){
        Module mResult = null;

        com.cylara.cpc.core.config.Module m = getModuleConfigById(id);

        if(m != null){
            try{
                mResult = loadModule(m, false);
            } catch (final ClassNotFoundException e) {
                throw new ModuleManagerException(ModuleManagerExceptionTypes.ClassNotExists, m);
            }catch (final NoClassDefFoundError nde) {
                // A class that is found but fails to link, for example because a class it depends
                // on is absent, is reported the same way as a missing class.
                throw new ModuleManagerException(ModuleManagerExceptionTypes.ClassNotExists, m);
            } catch (final IllegalAccessException e) {
                throw new ModuleManagerException(ModuleManagerExceptionTypes.ConstructorNotAccessible, m);
            } catch (final InstantiationException e) {
                throw new ModuleManagerException(ModuleManagerExceptionTypes.InstantiationFailed, m);
            }catch (final NoSuchMethodException e) {
                throw new ModuleManagerException(ModuleManagerExceptionTypes.NoParameterlessConstructor, m);
            }catch (final InvocationTargetException e) {
                // The module's constructor threw; its cause is logged and nothing is recorded.
                Log2.info("ModuleManager", "[getModuleById] id: %s, failed: %s", id, e.getCause());
                return null;
            }

            // Only a successfully constructed module is recorded under its id.
            loadedModules.put(id, mResult);

            // Reads back the instance just stored, so the result is the same object as mResult.
            return loadedModules.get(id);
        }

        return null;
    }

    /**
     * Unlike getModuleById, the result is not stored, so isModuleLoaded stays false for this id;
     * when the constructor throws, the result falls through as null.
     */
    public Module getModuleByIdforChromeCast(@NonNull String id) {
        Module mResult = null;

        com.cylara.cpc.core.config.Module m = getModuleConfigById(id);

        if (m != null) {
            try {
                mResult = loadModule(m, true);
            } catch (final ClassNotFoundException e) {
                throw new ModuleManagerException(ModuleManagerExceptionTypes.ClassNotExists, m);
            } catch (final IllegalAccessException e) {
                throw new ModuleManagerException(ModuleManagerExceptionTypes.ConstructorNotAccessible, m);
            } catch (final InstantiationException e) {
                throw new ModuleManagerException(ModuleManagerExceptionTypes.InstantiationFailed, m);
            } catch (final NoSuchMethodException e) {
                throw new ModuleManagerException(ModuleManagerExceptionTypes.NoParameterlessConstructor, m);
            } catch (final InvocationTargetException e) {
                // The module's constructor threw; its cause is logged and the module stays null.
                Log2.info("ModuleManager", "[getModuleByIdforChromeCast] id: %s, failed: %s", id, e.getCause());
            }

            return mResult;
        }

        return null;
    }

    @Nullable
    public com.cylara.cpc.core.config.Module getModuleConfigById(@NonNull String id) {
        // Returns null when the manager was built with a null config array; null
        // entries in the array are skipped.
        if (this.moduleConfigs == null) {
            return null;
        }
        for (final com.cylara.cpc.core.config.Module module : this.moduleConfigs) {
            // Matching on getName is exact and case-sensitive; if two entries share a name, the
            // first one in the array wins.
            if (module != null && module.getName().equals(id)) {
                return module;
            }
        }

        return null;
    }

    @Nullable
    public com.cylara.cpc.core.config.Module[] getModuleConfigs() {
        // Returns the field itself, so changes the caller makes to the array are seen by later
        // lookups.
        return this.moduleConfigs;
    }

    /**
     * True once getModuleById has loaded a module for the id.
     */
    public boolean isModuleLoaded(@NonNull String id) {
        return this.loadedModules.containsKey(id);
    }
}
