/*
 * Value object for two strings. Both fields are compared in equality and hash code, and two nulls
 * count as equal.
 */
package app.deeplink;

public class DeepLinkData {


    private String firstPart;
    private String secondPart;

    /**
     * Leaves both parts null; the result equals any other instance whose two parts are null.
     */
    public DeepLinkData() {

    }

    public DeepLinkData(String firstPart, String secondPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    public String getFirstPart() {
        return firstPart;
    }

    public String getSecondPart() {
        return secondPart;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeepLinkData that = (DeepLinkData) o;

        if (firstPart != null ? !firstPart.equals(that.firstPart) : that.firstPart != null) {
            return false;
        }
        return secondPart != null ? secondPart.equals(that.secondPart) : that.secondPart == null;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(firstPart) + hash(secondPart), with null counting as 0, so it agrees
        // with equals. For example, two null parts give 0.
        int result = firstPart != null ? firstPart.hashCode() : 0;
        result = 31 * result + (secondPart != null ? secondPart.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeeplinkData{" +
                "firstPart='" + firstPart + '\'' +
                ", secondPart='" + secondPart + '\'' +
                '}';
    }
}
