/*
 * Immutable event carrying a seekable window as float start and end, built only through
 * createChangedEvent, which clamps negative bounds to zero; toString renders both bounds for
 * logging.
 */
package com.solroria.main.events;

import com.solroria.adinsertion.exoplayer.model.SeekableRange;

public class SeekableRangeChangedEvent {

	private float start;
	private float end;

	private SeekableRangeChangedEvent(float start, float end) {
		this.start = start;
		this.end = end;
	}

	public static SeekableRangeChangedEvent createChangedEvent(SeekableRange range) {
		float start = range.getStart();
		float end = range.getEnd();
		// Clamps each bound independently: a range of -1 to 12.5 yields start 0 and end 12.5.
		return new SeekableRangeChangedEvent(start < 0 ? 0 : start, end < 0 ? 0 : end);
	}

	public float getEnd() {
		return end;
	}

	public float getStart() {
		return start;
	}

	@Override
	public String toString() {
		return String.format("%s: %s", getClass().getSimpleName(),
				(start >= 0 && end >= 0) ? String.format("Start: %s, End: %s", start, end) : "no seekable range.");

	}
}
