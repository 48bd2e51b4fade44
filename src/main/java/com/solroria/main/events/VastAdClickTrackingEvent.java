/*
 * Contract for click events that expose the tracking URLs to report.
 */
package com.solroria.main.events;

import java.util.List;

public interface VastAdClickTrackingEvent {

	List<String> getTrackingUrls();

}
