/*
 * Holds one not-authorized reason as three strings set through plain setters, with no parsing or
 * validation.
 */
package com.cylara.cpc.core.entitledmetadata;

public class CloudPathNotAuthorizedReason {
    private String code;
    private String description;
    private String dev;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDev() {
        return dev;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    /**
     * Prints each field on its own line inside quotes; an unset field shows as the text null
     * within them.
     */
    @Override
    public String toString() {
        return "CloudPathNotAuthorizedReason{" +
                "\nCode= \"" + getCode() + "\"" +
                "\nDescription= \"" + getDescription() + "\"" +
                "\nDev= \"" + getDev() + "\"" +
                "}";
    }
}
