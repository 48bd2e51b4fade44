// Stand-in for Adobe Pass Access Enabler (com.adobe.adobepass.accessenabler), which the registry does not serve: a
// TV-provider sign-in SDK; there is no Adobe Pass service here, so no provider signs in and every authorisation fails.
package com.adobe.adobepass.accessenabler.models;

import com.adobe.adobepass.accessenabler.utils.SerializableNameValuePair;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Names a piece of metadata to ask for: a key (see the constants) and its arguments. */
public class MetadataKey implements Serializable {
    public static final int METADATA_KEY_TTL_AUTHN = 0;
    public static final int METADATA_KEY_TTL_AUTHZ = 1;
    public static final int METADATA_KEY_DEVICE_ID = 2;
    public static final int METADATA_KEY_USER_META = 3;
    public static final int METADATA_KEY_INVALID = 4;

    private final int key;
    private final List<SerializableNameValuePair> arguments = new ArrayList<>();

    public MetadataKey(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public void addArgument(SerializableNameValuePair argument) {
        arguments.add(argument);
    }

    /** The value of the named argument, or null. */
    public String getArgument(String name) {
        for (SerializableNameValuePair pair : arguments) {
            if (pair.getName().equals(name)) return pair.getValue();
        }
        return null;
    }

    public String getArgumentsAsString() {
        return arguments.toString();
    }
}
