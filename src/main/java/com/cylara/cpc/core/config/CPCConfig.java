/*
 * Top-level configuration object, a NetworkResponse subtype whose five annotated fields are filled
 * by Gson from JSON keys of the same names. It also holds an Android Context and a debug flag that
 * carry no SerializedName and are reached through their setters. getChannelById is the one lookup
 * over the parsed data.
 */
package com.cylara.cpc.core.config;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.network.response.NetworkResponse;

public class CPCConfig extends NetworkResponse {

    @SerializedName("mvpdId")
    private String mvpdId;
    @SerializedName("channelsConfig")
    private Channel[] channelsConfig;
    @SerializedName("modules")
    private Module[] modules;
    @SerializedName("globalConfig")
    private GlobalConfig globalConfig;
    @SerializedName("environment")
    private String environment;

    /**
     * Keeping the Context here gives any code that receives this config a Context, and the object
     * holds a strong reference to it for as long as the config lives.
     */
    private Context context;
    private boolean runInDebugMode;

    public CPCConfig() {
    }

    public String getMvpdId() {
        return mvpdId;
    }

    public Channel[] getChannelsConfig() {
        return channelsConfig;
    }

    public Module[] getModules() {
        return modules;
    }

    public GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setMvpdId(String mvpdId) {
        this.mvpdId = mvpdId;
    }

    public void setChannelsConfig(Channel[] channelsConfig) {
        this.channelsConfig = channelsConfig;
    }

    public void setModules(Module[] modules) {
        this.modules = modules;
    }

    public void setGlobalConfig(GlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isRunInDebugMode() {
        return runInDebugMode;
    }

    public void setRunInDebugMode(boolean runInDebugMode) {
        this.runInDebugMode = runInDebugMode;
    }

    /**
     * Linear scan in array order that compares ids with equals, so when ids repeat the first entry
     * wins. When nothing matches, a fresh empty Channel is returned instead of null, so a null
     * check can't tell a miss from a real channel.
     */
    public Channel getChannelById(String channelId) {
        for (Channel ch : channelsConfig) {
            if (ch.getId().equals(channelId)) {
                return ch;
            }
        }
        return new Channel();
    }

    public void findModuleByChannelId() {

    }

}
