package ui.databinding

/** The message section layout (message_section) is bound by the text rows binding. */
typealias MessageSectionBinding = TextRowsBinding
