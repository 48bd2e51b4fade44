/*
 * Feeds one TTML document with two timed paragraphs through canParse, parse and parseTime, then
 * checks the same calls on text that is not a well-formed TTML document.
 */
package com.sky.core.player.sdk.addon.eventBoundary

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The event boundary detector reads a linear stream's programme boundaries from TTML timed metadata: each
 * paragraph's span becomes one event with the paragraph's times; spans without a present id are dropped.
 */
@RunWith(RobolectricTestRunner::class)
class EventBoundaryTTMLParserImplTest {

    private val parser = EventBoundaryTTMLParserImpl()

    /**
     * The first span has a present id, a following id, a duration and a restart flag; the second
     * has only a following id, so only the first paragraph yields an event.
     */
    private val ttml = """<?xml version="1.0" encoding="UTF-8"?>
        <tt xmlns="http://www.w3.org/ns/ttml"><body><div>
          <p begin="00:00:05.250" end="00:01:00.000"><span>p.id=42,f.id=43,p.dur=3600,p.rst=Y</span></p>
          <p begin="00:01:00.000" end="00:02:00.000"><span>f.id=44</span></p>
        </div></body></tt>"""

    @Test
    fun `each span with a present id becomes a boundary event with its paragraph's times`() {
        assertTrue(parser.canParse(ttml))
        val events = parser.parse(ttml)

        assertEquals(1, events.size)
        with(events.single()) {
            assertEquals("42", presentId)
            assertEquals("43", followingId)
            assertEquals(3600, programmeDuration)
            assertTrue(isRestartable)
            assertEquals("00:00:05.250", beginTime)
        }
        // The begin time 00:00:05.250 becomes 5 × 1000 + 250 = 5250 ms.
        assertEquals(5250L, parser.parseTime(events.single().beginTime))
    }

    @Test
    fun `text that is not a TTML document is neither parsed nor timed`() {
        // This string never closes its tt element, and canParse rejects it.
        assertFalse(parser.canParse("<tt><body><div><p><span>p.id=1</span></p></div></body>"))
        // The tags here cross each other and there is no tt root, and parse returns an empty list
        // instead of throwing.
        assertEquals(emptyList<Any>(), parser.parse("<body><div><p begin=\"1\" end=\"2\"><span>p.id=1</p></span></div></body>"))
        // A null time reads as 0 ms.
        assertEquals(0L, parser.parseTime(null))
    }
}
