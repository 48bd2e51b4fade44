package com.cylara.data.model.api.bff

/**
 * A program cell of the guide under the name the live helpers use.
 */
typealias GuideProgram = GuideProgramItem
