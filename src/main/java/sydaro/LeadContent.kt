package sydaro

/**
 * Base of every lead content type a SydaRo item shows: the texts all leads carry.
 */
interface LeadContent {
    val title: String
    val description: String
    val ariaLabel: String
}
