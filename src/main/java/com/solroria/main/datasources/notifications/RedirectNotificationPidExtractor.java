package com.solroria.main.datasources.notifications;

/**
 * This util class extracts the pid from a new content redirect url
 * by finding 'pid=' and parsing characters until we find a non-digit character
 */
class RedirectNotificationPidExtractor {
    private final String url;

    public RedirectNotificationPidExtractor(String url) {
        this.url = url;
    }

    /**
     * If "pid=" is missing, indexOf gives -1 and the parse starts at index 3 of the URL instead.
     */
    public String getPid() {
        int pidStartIndex = url.indexOf("pid=");
        String afterPid = url.substring(pidStartIndex + 4);

        StringBuilder pid = new StringBuilder();
        // Reads digits only up to the first other character, so "pid=200024&html=1" yields
        // "200024"; no digits yield "".
        for (char character : afterPid.toCharArray()) {
            if(Character.isDigit(character)) {
                pid.append(character);
            } else {
                break;
            }
        }
        return pid.toString();
    }
}
