package app.databinding

/**
 * The grouped continue-scroll section (layout grouped_continue_scroll_section_tv) is bound by the
 * category item binding: its tab row and its item row.
 */
typealias GroupedValsaLioSectionBinding = app.databinding7.CategoryItemBinding
