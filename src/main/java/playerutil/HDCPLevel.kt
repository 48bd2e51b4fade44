package playerutil

/**
 * The HDCP level of the device's output, as MediaDrm reports it.
 */
enum class HDCPLevel {
    HDCP_LEVEL_UNKNOWN,
    HDCP_NONE,
    HDCP_V1,
    HDCP_V2,
    HDCP_V2_1,
    HDCP_V2_2,
    HDCP_V2_3,
    HDCP_NO_DIGITAL_OUTPUT
}
