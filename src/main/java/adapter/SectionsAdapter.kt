package adapter

import com.cylara.data.model.api.bff.BffSection

/**
 * The rows of a bff page: one row a section, drawn by the section binders it is given.
 */
open class SectionsAdapter : ItemAdapter<BffSection>()
