package playerutil

/**
 * The HDCP level of the device's output, as MediaDrm reports it (before API 28, by its property string).
 */
enum class HDCPLevel(val level: String) {
    HDCP_LEVEL_UNKNOWN("HDCP-LevelUnknown"),
    HDCP_NONE("Unprotected"),
    HDCP_V1("HDCP-1.x"),
    HDCP_V2("HDCP-2.0"),
    HDCP_V2_1("HDCP-2.1"),
    HDCP_V2_2("HDCP-2.2"),
    HDCP_V2_3("HDCP-2.3"),
    HDCP_NO_DIGITAL_OUTPUT("Disconnected")
}
