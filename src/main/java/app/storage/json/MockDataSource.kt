package app.storage.json

/**
 * Source of canned BFF answers that the data manager can be given. The data manager holds it but
 * reads nothing from it, so it has no members.
 */
interface MockDataSource
