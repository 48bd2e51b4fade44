/*
 * Event pairing a VMAP ad break with a kind string; the three factories set kind to breakStart,
 * breakEnd or videoView, and only videoView carries a real view duration.
 */
package com.solroria.main.events;

import com.solroria.videoadvertising.vmap.models.VmapAdBreak;

public class VmapTrackingEvent {

	private String kind;
	private VmapAdBreak vmapAdBreak;
	private int viewDuration;

	public static VmapTrackingEvent createBreakEnd(VmapAdBreak vab) {
		return new VmapTrackingEvent(vab, "breakEnd");
	}

	public static VmapTrackingEvent createBreakStart(VmapAdBreak vab){
		return new VmapTrackingEvent(vab, "breakStart");
	}

	public static VmapTrackingEvent createVideoView(VmapAdBreak vab, int viewDuration){
		return new VmapTrackingEvent(vab, "videoView", viewDuration);
	}

	/**
	 * Leaves viewDuration at -1, so a reader can tell no duration was given.
	 */
	public VmapTrackingEvent(VmapAdBreak vmapAdBreak, String kind) {
		this.vmapAdBreak = vmapAdBreak;
		this.kind = kind;
		this.viewDuration = -1;
	}

	/**
	 * Public, so any kind string can be passed besides the three factory values.
	 */
	public VmapTrackingEvent(VmapAdBreak vmapAdBreak, String kind, int viewDuration) {
		this.vmapAdBreak = vmapAdBreak;
		this.kind = kind;
		this.viewDuration = viewDuration;
	}

	public String getKind() {
		return kind;
	}

	public int getViewDuration() {
		return viewDuration;
	}

	public VmapAdBreak getVmapAdBreak() {
		return vmapAdBreak;
	}

}
