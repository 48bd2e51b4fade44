/*
 * Holds a cue type, key and value. It is built by parsing semicolon-separated name=value pairs or
 * by copying from a CueData or LegacyCaid, and equality and hashing use all three fields.
 */
package com.solroria.androidadinsertion.model;

public class CAID {
    private static final String KEY_CUETYPE = "cuetype";
    private static final String KEY_KEY = "key";
    private static final String KEY_VALUE = "value";

    private String cueType;
    private String key;
    private String value;

    public CAID(String caid) {
        String cueType = "";
        String key = "";
        String value = "";

        // The whole input is lowercased first, so names and values come out in lower case. A null
        // caid throws NullPointerException.
        final String lowerCaseCaid = caid.toLowerCase();
        final String[] values = lowerCaseCaid.split(";");
        for (final String s : values) {
            final String[] subvalues = s.split("=");
            // Segments without '=' are skipped, and only the text between the first and second '='
            // is kept, so "key=a=b" yields "a".
            if (subvalues.length > 1) {
                // Names match by prefix, so "keys=x" also sets key. Later segments overwrite
                // earlier ones, and absent names stay empty.
                if (s.startsWith(KEY_CUETYPE)) {
                    cueType = subvalues[1];
                } else if (s.startsWith(KEY_KEY)) {
                    key = subvalues[1];
                } else if (s.startsWith(KEY_VALUE)) {
                    value = subvalues[1];
                }
            }
        }
        this.cueType = cueType;
        this.key = key;
        this.value = value;
    }

    public CAID(CueData caid) {
        cueType = caid.getCueType();
        key = caid.getKey();
        value = caid.getValue();
    }

    public CAID(LegacyCaid caid) {
        cueType = caid.getCueType();
        key = caid.getKey();
        value = caid.getValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final CAID CAID = (CAID) o;

        // Two null fields count as equal here.
        if (cueType != null ? !cueType.equals(CAID.cueType) : CAID.cueType != null) {
            return false;
        }
        if (key != null ? !key.equals(CAID.key) : CAID.key != null) {
            return false;
        }

        return value != null ? value.equals(CAID.value) : CAID.value == null;

    }

    public String getCueType() {
        return cueType;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 and treats null as 0, matching equals.
        int result = cueType != null ? cueType.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    /**
     * Setters change fields that equals and hashCode use, so avoid mutating an instance while it
     * is a key in a hashed collection.
     */
    public void setCueType(String cueType) {
        this.cueType = cueType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.format("CAID %s, %s -> %s", cueType, key, value);
    }
}
