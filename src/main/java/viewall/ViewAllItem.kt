package viewall

/**
 * One entry of the view-all lists: a result card, a date header or a filter.
 */
interface ViewAllItem
