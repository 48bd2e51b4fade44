/*
 * Holds the old and new PID of a redirect. Both are set only in the constructor and are then only
 * read.
 */
package com.solroria.main.auth;

public class RedirectData {
    private String oldPid;
    private String newPid;

    public RedirectData(String oldPid, String newPid) {
        this.oldPid = oldPid;
        this.newPid = newPid;
    }

    public String getNewPid() {
        return newPid;
    }

    public String getOldPid() {
        return oldPid;
    }
}
