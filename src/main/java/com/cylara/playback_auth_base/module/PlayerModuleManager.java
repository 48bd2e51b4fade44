/*
 * Creates PlayerModule instances lazily by reflection from an array of ModuleModel configs and
 * caches them by module id. The singleton keeps the configurations from its first getInstance
 * call, and later calls ignore their argument. getModule finds the config by name, loads the
 * configured class, calls its public no-argument constructor and then initWithConfig, and caches
 * the result. Reflection failures become ModuleManagerException, except a throwing constructor,
 * which makes getModule return null.
 */
package com.cylara.playback_auth_base.module;

import com.cylara.android.player_config.model.ModuleModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import app.logging.Log2;
import com.cylara.playback_auth_base.module.PlayerModule;

public class PlayerModuleManager {
    /**
     * Set by the first getInstance call and kept from then on.
     */
    private static PlayerModuleManager instance;
    // list of modules for auth
    private ModuleModel[] moduleConfigs;

    /**
     * Keyed by module id, which is the config name; nothing in this class removes entries.
     */
    private HashMap<String, PlayerModule> loadedModules;

    private PlayerModuleManager(ModuleModel[] configurations) {
        loadedModules = new HashMap<String, PlayerModule>();

        // #configDebug
        Log2.debug("PlayerModuleManger", "<init> #configDebug; moduleConfigs.size: %s", configurations != null ? configurations.length : null);

        this.moduleConfigs = configurations;
    }

    public static PlayerModuleManager getInstance(ModuleModel[] configurations) {
        if (instance == null) {
            instance = new PlayerModuleManager(configurations);
        }
        return instance;
    }

    /**
     * isChromecast chooses between the ordinary class name and the Chromecast class name.
     * Class.forName runs the class's static initializers through this class's loader.
     * getConstructor finds only a public no-argument constructor, so a class without one raises
     * NoSuchMethodException.
     */
    private PlayerModule instantiateModule(ModuleModel config, boolean isChromecast) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> cls;
        if (!isChromecast) {
            // Rewrites the old "com.cylara.cpc.auth" package prefix so configs naming it load classes
            // from "com.cylara.playback_auth".
            String className = config.getClassName().replace("com.cylara.cpc.auth", "com.cylara.playback_auth");
            cls = Class.forName(className, true, this.getClass().getClassLoader());
        } else {
            // Only the syvalor subpackage prefix is rewritten here:
            // "com.cylara.cpc.auth.syvalor.X" becomes "com.cylara.playback_auth.syvalor.X", and
            // other names pass through unchanged.
            String className = config.getChromecastClass().replace("com.cylara.cpc.auth.syvalor", "com.cylara.playback_auth.syvalor");
            cls = Class.forName(className, true, this.getClass().getClassLoader());
        }
        Constructor<?> constructor = cls.getConstructor();
        // The loaded class must be a PlayerModule; otherwise the cast throws ClassCastException,
        // which getModule does not catch.
        PlayerModule module = (PlayerModule) constructor.newInstance();
        // Initialization finishes before the module is cached or returned, so callers never see a
        // module that has not been configured.
        module.initWithConfig(config);
        return module;
    }

    /**
     * Serves a cached module first. getModule always asks instantiateModule for the non-Chromecast
     * class name.
     */
    public PlayerModule getModule(String moduleId) throws ModuleManagerException {
        if (loadedModules.containsKey(moduleId)) {
            return loadedModules.get(moduleId);
        } else {
            ModuleModel config = this.findModuleConfigById(moduleId);
            if (config != null) {
                //lazy loading of the module
                PlayerModule instance = null;
                try {
                    instance = instantiateModule(config, false);
                } catch (ClassNotFoundException e) {
                    throw new ModuleManagerException(ModuleManagerException.FailureReason.ClassNotExists, config);
                } catch (IllegalAccessException e) {
                    throw new ModuleManagerException(ModuleManagerException.FailureReason.ConstructorNotAccessible, config);
                } catch (InstantiationException e) {
                    throw new ModuleManagerException(ModuleManagerException.FailureReason.InstantiationFailed, config);
                } catch (NoSuchMethodException e) {
                    throw new ModuleManagerException(ModuleManagerException.FailureReason.NoParameterlessConstructor, config);
                } catch (InvocationTargetException e) {
                    // The module's constructor threw; nothing is cached, so a later call retries.
                    Log2.info("PlayerModuleManger", "[getModule] moduleId: '%s', failed: %s", moduleId, e.getCause());
                    return null;
                }
                // Keeps any entry already present; the lookup after it returns whichever instance
                // is cached.
                if (!loadedModules.containsKey(moduleId)) {
                    loadedModules.put(moduleId, instance);
                }
                return loadedModules.get(moduleId);
            } else {
                // An unknown id returns null, and nothing is cached for it.
                return null;
            }
        }
    }

    public ModuleModel findModuleConfigById(String moduleId) {
        Log2.debug("PlayerModuleManger", "[getModuleConfigById] #configDebug; moduleId: '%s'", moduleId);

        // Returns null if the manager was created with null configurations.
        if (moduleConfigs == null) {
            return null;
        }
        for (ModuleModel moduleConfig : moduleConfigs) {
            // Null entries are skipped and the first config whose name matches wins, so duplicate
            // names resolve to the earliest entry in the array.
            if (moduleConfig != null && moduleConfig.getName().equals(moduleId)) {
                // #configDebug
                Log2.verbose("PlayerModuleManger", "[getModuleConfigById] #configDebug; found: %s", moduleConfig);

                return moduleConfig;
            }
        }
        // #configDebug
        Log2.trace("PlayerModuleManger", "[getModuleConfigById] #configDebug; missing moduleId: '%s'", moduleId);
        return null;
    }
}
