/*
 * Turns a VAST ad-tag XML document into a VastModels.Vast tree, either from a URL fetched over the
 * network or from an InputStream. getVast(InputStream) places an Android pull parser on the root
 * element and calls readVast. readVast then descends through readAd, readInLine or readWrapper,
 * readCreatives and the smaller readers, and each reader consumes exactly its own element. A
 * Wrapper's VASTAdTagURI calls getVast(String) again with a decremented depth budget. The returned
 * ads then absorb the wrapper's errors, impressions, extensions and creative tracking through the
 * merge helpers. Finished ads are split into a sequenced pod and an unsequenced buffet.
 */
package com.jalvilix.androidsdk.util.vast;

import android.util.Xml;

import com.jalvilix.androidsdk.util.JalvilixAsyncUtil;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import static com.jalvilix.androidsdk.util.vast.VastHelpers.readInnerXmlAsText;
import static com.jalvilix.androidsdk.util.vast.VastHelpers.readText;
import static com.jalvilix.androidsdk.util.vast.VastHelpers.requireString;
import static com.jalvilix.androidsdk.util.vast.VastHelpers.skipElement;
import static com.jalvilix.androidsdk.util.vast.VastHelpers.stringToBoolean;
import static com.jalvilix.androidsdk.util.vast.VastHelpers.stringToDouble;
import static com.jalvilix.androidsdk.util.vast.VastHelpers.stringToInt;
import static com.jalvilix.androidsdk.util.vast.VastHelpers.stringToLong;
import static com.jalvilix.androidsdk.util.vast.VastHelpers.timeStringToLong;
import static com.jalvilix.androidsdk.util.vast.VastHelpers.xmlDecode;

/**
 * Holds no instance state: every member is static, and the only thing the readers share is the
 * XmlPullParser passed between them. Each reader expects to start on its own start tag and to
 * leave the parser on its matching end tag.
 */
public class VastParser {

	private static final String IFRAME_RESOURCE = "IFrameResource";

	private static final String HTML_RESOURCE = "HTMLResource";

	/**
	 * Public name of the root element; readVast requires the parser to be positioned on a start
	 * tag with exactly this name.
	 */
	public static final String VAST_TAG = "VAST";

	/**
	 * Element and attribute names are compared case-sensitively with equals against
	 * parser.getName(). Because namespace processing is turned off in getVast, a prefixed element
	 * would be compared with its prefix and would match none of these.
	 */
	private static final String ICON_CLICKS = "IconClicks", ICON_CLICK_THROUGH = "IconClickThrough",
			ICON_CLICK_TRACKING = "IconClickTracking", ICON_VIEW_TRACKING = "IconViewTracking",
			STATIC_RESOURCE = "StaticResource", COMPANION_ADS = "CompanionAds", COMPANION = "Companion",
			NON_LINEAR_ADS = "NonLinearAds",

		EXTENSIONS = "Extensions", EXTENSION = "Extension",

		VAST_AD_TAG_URI = "VASTAdTagURI", VERSION = "version", ID = "id", SEQUENCE = "sequence", MODEL = "model",
			CURRENCY = "currency", AD_ID = "adID", API_FRAMEWORK = "apiFramework", SKIP_OFFSET = "skipoffset",
			XML_ENCODED = "xmlEncoded", DELIVERY = "delivery", TYPE = "type", BITRATE = "bitrate",
			MIN_BITRATE = "minBitrate", MAX_BITRATE = "maxBitrate", WIDTH = "width", HEIGHT = "height",
			SCALABLE = "scalable", MAINTAIN_ASPECT_RATIO = "maintainAspectRatio", CODEC = "codec", EVENT = "event",
			PROGRAM = "program", X_POSITION = "xPosition", Y_POSITION = "yPosition", DURATION = "duration",
			OFFSET = "offset", CREATIVE_TYPE = "creativeType", FOLLOW_ADDITIONAL_WRAPPERS = "followAdditionalWrappers",
			ALLOW_MULTIPLE_ADS = "allowMultipleAds", FALLBACK_ON_NO_AD = "fallbackOnNoAd",

		COMPANION_CLICK_THROUGH = "CompanionClickThrough",

		AD = "Ad", ERROR = "Error", IN_LINE = "InLine", WRAPPER = "Wrapper", AD_SYSTEM = "AdSystem",
			AD_TITLE = "AdTitle", DESCRIPTION = "Description", ADVERTISER = "Advertiser", PRICING = "Pricing",
			SURVEY = "Survey", IMPRESSION = "Impression", CREATIVES = "Creatives",

		CREATIVE = "Creative",

		CREATIVE_EXTENSIONS = "CreativeExtensions", CREATIVE_EXTENSION = "CreativeExtension",

		LINEAR = "Linear", AD_PARAMETERS = "AdParameters", DURATION_TAG = "Duration", MEDIA_FILES = "MediaFiles",
			MEDIA_FILE = "MediaFile", CUSTOM_CLICK = "CustomClick",

		TRACKING_EVENTS = "TrackingEvents", TRACKING = "Tracking",

		VIDEO_CLICKS = "VideoClicks", CLICK_THROUGH = "ClickThrough", CLICK_TRACKING = "ClickTracking",

		ICONS = "Icons", ICON = "Icon", LOG_TAG = "VastParser";


	/**
	 * This reader follows the same pattern as the other single-text readers: require the start
	 * tag, take the content with readText, then require the matching end tag. If readText did not
	 * stop on that end tag, the second require throws and the enclosing Ad fails.
	 */
	private static String readIconViewTracking(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, ICON_VIEW_TRACKING);
		String viewTracking = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, ICON_VIEW_TRACKING);
		return viewTracking;
	}



	/**
	 * Builds a Companion from its attributes and its resource and click-through children; any
	 * other child is skipped whole.
	 */
	private static VastModels.Companion readCompanion(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, COMPANION);

		VastModels.Companion companion = new VastModels.Companion();
		companion.id = parser.getAttributeValue(null, "id");
		// Integer.parseInt throws NumberFormatException when width or height is absent or not
		// numeric. That exception is not caught here, so it fails the whole Ad, which readVast
		// then logs and skips.
		companion.width = Integer.parseInt(parser.getAttributeValue(null, WIDTH));
		companion.height = Integer.parseInt(parser.getAttributeValue(null, HEIGHT));

		// Each child reader or skipElement consumes its child through that child's end tag, so the
		// next END_TAG this loop sees is the Companion's own and the loop stops there; text and
		// other non-start events are passed over by the continue.
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String tagName = parser.getName();
			// Only one resource is kept, so when several resource children appear the last one
			// read replaces the earlier ones.
			if (tagName.equals(STATIC_RESOURCE)) {
				companion.resource = readStaticResource(parser);
			} else if (tagName.equals(IFRAME_RESOURCE)) {
				companion.resource = readIFrameResource(parser);
			} else if (tagName.equals(HTML_RESOURCE)) {
				companion.resource = readHtmlResource(parser);
			} else if (tagName.equals("CompanionClickThrough")) {
				companion.clickThrough = readCompanionClickThrough(parser);
			} else {
				skipElement(parser);
			}
		}

		return companion;
	}



	/**
	 * Collects every Extension child in document order; other children are skipped, and an
	 * Extensions element with no Extension children yields an empty list.
	 */
	private static List<VastModels.Extension> readExtensions(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, EXTENSIONS);
		List<VastModels.Extension> extensions = new LinkedList<>();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(EXTENSION)) {
				extensions.add(readExtension(parser));
			} else {
				skipElement(parser);
			}
		}

		return extensions;
	}


	private static VastModels.Extension readExtension(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, EXTENSION);

		VastModels.Extension extension = new VastModels.Extension();
		extension.type = parser.getAttributeValue((String) null, TYPE);
		// The element's content is kept as one string through readInnerXmlAsText. The require on
		// the next line checks that the helper stopped on the Extension end tag.
		extension.value = readInnerXmlAsText(parser);

		parser.require(XmlPullParser.END_TAG, (String) null, EXTENSION);

		return extension;
	}


	/**
	 * Splits the parsed ads by their sequence number. An ad with sequence above 0 joins adPod,
	 * which is created only when the first such ad appears. An ad with sequence 0 or below joins
	 * adBuffet. For sequences 2, 0 and 1, adPod gets the ads with 2 and 1 and adBuffet gets the
	 * one with 0.
	 */
	private static void distributeAds(List<VastModels.Ad> ads, VastModels.Vast vast) {
		for (VastModels.Ad ad : ads) {
			if (ad.sequence > 0) {
				if (vast.adPod == null) { vast.adPod = new LinkedList<>(); }
				vast.adPod.add(ad);
			} else {
				vast.adBuffet.add(ad);
			}
		}

		if (vast.adPod != null) {
			// Collections.sort orders the pod by the Ad type's own natural ordering. adPod stays
			// null when no ad had a positive sequence.
			Collections.sort(vast.adPod);
		}
	}



	/**
	 * Reads an InLine element into a single Ad. Scalar children replace the field when they
	 * repeat, while Error and Impression children accumulate.
	 */
	private static VastModels.Ad readInLine(XmlPullParser parser)  throws VastModels.VastException, IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, IN_LINE);

		VastModels.Ad ad = new VastModels.Ad();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(AD_SYSTEM)) {
				ad.adSystem = readAdSystem(parser);
			} else if (name.equals(AD_TITLE)) {
				ad.adTitle = readAdTitle(parser);
			} else if (name.equals(DESCRIPTION)) {
				ad.description = readDescription(parser);
			} else if (name.equals(ADVERTISER)) {
				ad.advertiser = readAdvertiser(parser);
			} else if (name.equals(PRICING)) {
				ad.pricing = readPricing(parser);
			} else if (name.equals(SURVEY)) {
				ad.survey = readSurvey(parser);
			} else if (name.equals(ERROR)) {
				ad.errors.add(readError(parser));
			} else if (name.equals(IMPRESSION)) {
				ad.impressions.add(readImpression(parser));
			} else if (name.equals(CREATIVES)) {
				// The true flag makes missing media files or an empty Creatives element fatal for
				// this ad, unlike the false passed for a Wrapper's creatives.
				ad.creatives = readCreatives(parser, true);
			} else if (name.equals(EXTENSIONS)) {
				ad.extensions = readExtensions(parser);
			} else {
				skipElement(parser);
			}
		}

		// readCreatives(parser, true) already throws when a Creatives element yields nothing. This
		// check is what rejects an InLine whose creatives list was never filled, such as one with
		// no Creatives child at all.
		if (ad.creatives.isEmpty()) {
			throw new VastModels.VastException("An InLine element is missing a required child element");
		}
		return ad;
	}



	/**
	 * The version attribute is read before readText, because readText moves the parser off the
	 * start tag, and attributes can only be read while it is there.
	 */
	private static VastModels.AdSystem readAdSystem(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, AD_SYSTEM);

		VastModels.AdSystem adSystem = new VastModels.AdSystem();
		adSystem.version = parser.getAttributeValue(null, "version");
		adSystem.value = readText(parser);

		parser.require(XmlPullParser.END_TAG, (String) null, AD_SYSTEM);

		return adSystem;
	}



	private static String readAdTitle(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, AD_TITLE);
		String title = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, AD_TITLE);
		return title;
	}



	private static String readDescription(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, DESCRIPTION);
		String description = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, DESCRIPTION);
		return description;
	}



	private static String readAdvertiser(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, ADVERTISER);
		String advertiser = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, ADVERTISER);
		return advertiser;
	}



	/**
	 * Pricing needs a currency attribute: it is passed to requireString only after the text has
	 * been read. A failure there therefore surfaces with the parser already on the Pricing end
	 * tag. The model and value are parsed with their false flags.
	 */
	private static VastModels.Pricing readPricing(XmlPullParser parser) throws VastModels.VastException, IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, PRICING);

		VastModels.Pricing pricing = new VastModels.Pricing();
		pricing.model = VastModels.PricingModel.parse(parser.getAttributeValue((String) null, MODEL), false);
		pricing.currency = parser.getAttributeValue((String) null, CURRENCY);
		pricing.value = stringToDouble(readText(parser), false);
		requireString(pricing.currency);

		parser.require(XmlPullParser.END_TAG, (String) null, PRICING);

		return pricing;
	}

	/**
	 * Fetches and parses a VAST document by URL; the same method serves the top-level call and
	 * every wrapper hop through resolveVastAdTagUri. It returns null when nothing could be
	 * fetched.
	 */
	public static VastModels.Vast getVast(String vastUrl, int max_wrapper_depth, boolean allow_mult_ad) {
		// The encoded URL is used both for the request and in the failure log message.
		String base_url = JalvilixNetwork.encodeURI(vastUrl);
		// The tag is requested with a fixed desktop-browser user-agent string and a 2000 argument
		// to asyncWget. A null response is logged and turned into a null result before any parsing
		// happens.
		String vastStr = JalvilixAsyncUtil.asyncWget(base_url, 2000, "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_5) AppleWebKit/600.1.17 (KHTML, like Gecko) Version/7.1 Safari/537.85.10");
		if (vastStr == null) {
			AnvtLog.e(LOG_TAG, "Unable get vast string from: " + base_url);
			return null;
		}
		InputStream vInStr = null;
		try {
			// The downloaded string is re-encoded as UTF-8 bytes, and that byte stream is what the
			// pull parser reads.
			vInStr = new ByteArrayInputStream (vastStr.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// max_wrapper_depth and allow_mult_ad are passed through unchanged, so the depth budget is
		// decremented only inside readWrapper.
		return getVast(vInStr, max_wrapper_depth, allow_mult_ad);
	}

	private static String readSurvey(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, SURVEY);
		String survey = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, SURVEY);
		return survey;
	}

	private static String readImpression(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, IMPRESSION);
		String impression = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, IMPRESSION);
		return impression;
	}


	/**
	 * Gathers every CreativeExtension child as an opaque value. readCreative later attaches the
	 * list only to a linear creative.
	 */
	private static List<Object> readCreativeExtensions(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, CREATIVE_EXTENSIONS);
		List<Object> extensions = new LinkedList<Object>();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(CREATIVE_EXTENSION)) {
				extensions.add(readCreativeExtension(parser));
			} else {
				skipElement(parser);
			}
		}
		return extensions;
	}


	/**
	 * Returns the inner XML as a String typed as Object, matching the List<Object> it is added to.
	 */
	private static Object readCreativeExtension(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, CREATIVE_EXTENSION);
		String extension = readInnerXmlAsText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, CREATIVE_EXTENSION);
		return extension;
	}



	/**
	 * The xmlEncoded attribute defaults to false when absent. Only an explicit true value runs the
	 * text through xmlDecode; otherwise the raw text is returned.
	 */
	private static String readAdParameters(XmlPullParser parser) throws IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, (String) null, AD_PARAMETERS);
		String xmlEncodedAttr = parser.getAttributeValue((String) null, XML_ENCODED);
		String adParameters = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, AD_PARAMETERS);

		if (stringToBoolean(xmlEncodedAttr, false, false)) {
			return xmlDecode(adParameters);
		} else {
			return adParameters;
		}
	}



	/**
	 * Converts the Duration text through timeStringToLong with its true flag. readLinear treats a
	 * negative result as a missing duration when the Linear is required.
	 */
	private static long readDuration(XmlPullParser parser) throws IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, (String) null, DURATION_TAG);
		String durationStr = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, DURATION_TAG);
		return timeStringToLong(durationStr, true);
	}


	/**
	 * All attributes are captured first, while the parser is still on the MediaFile start tag.
	 * readText then consumes the URL text and the parser moves on.
	 */
	private static VastModels.MediaFile readMediaFile(XmlPullParser parser) throws IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, (String) null, MEDIA_FILE);

		String id = parser.getAttributeValue((String) null, "id");
		String deliveryAttr = parser.getAttributeValue((String) null, DELIVERY);
		String typeAttr = parser.getAttributeValue((String) null, TYPE);
		String bitrateAttr = parser.getAttributeValue((String) null, BITRATE);
		String minBitrateAttr = parser.getAttributeValue((String) null, MIN_BITRATE);
		String maxBitrateAttr = parser.getAttributeValue((String) null, MAX_BITRATE);
		String widthAttr = parser.getAttributeValue((String) null, WIDTH);
		String heightAttr = parser.getAttributeValue((String) null, HEIGHT);
		String scalableAttr = parser.getAttributeValue((String) null, SCALABLE);
		String maintainAspectRatioAttr = parser.getAttributeValue((String) null, MAINTAIN_ASPECT_RATIO);
		String codec = parser.getAttributeValue((String) null, CODEC);
		String apiFramework = parser.getAttributeValue((String) null, API_FRAMEWORK);
		String url = readText(parser);

		parser.require(XmlPullParser.END_TAG, (String) null, MEDIA_FILE);


		// The defaults used for absent attributes are 0 for all three bitrates, false for scalable
		// and true for maintainAspectRatio. Width and height use the two-argument stringToInt.
		VastModels.MediaFileDelivery delivery = VastModels.MediaFileDelivery.parse(deliveryAttr, false);
		long bitrate = stringToLong(bitrateAttr, false, 0L);
		long minBitrate = stringToLong(minBitrateAttr, false, 0L);
		long maxBitrate = stringToLong(maxBitrateAttr, false, 0L);
		int width = stringToInt(widthAttr, false);
		int height = stringToInt(heightAttr, false);
		boolean scalable = stringToBoolean(scalableAttr, false, false);
		boolean maintainAspectRatio = stringToBoolean(maintainAspectRatioAttr, false, true);

		VastModels.MediaFile mediaFile = new VastModels.MediaFile();
		mediaFile.id = id;
		mediaFile.delivery = delivery;
		mediaFile.type = typeAttr;
		mediaFile.bitrate = bitrate;
		mediaFile.minBitrate = minBitrate;
		mediaFile.maxBitrate = maxBitrate;
		mediaFile.width = width;
		mediaFile.height = height;
		mediaFile.scalable = scalable;
		mediaFile.maintainAspectRatio = maintainAspectRatio;
		mediaFile.codec = codec;
		mediaFile.apiFramework = apiFramework;
		mediaFile.url = url;

		return mediaFile;
	}


	/**
	 * Collects each Tracking child in document order. Duplicate events are kept, so two Tracking
	 * elements with the same event produce two entries.
	 */
	private static List<VastModels.TrackingEvent> readTrackingEvents(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, TRACKING_EVENTS);
		List<VastModels.TrackingEvent> events = new LinkedList<>();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(TRACKING)) {
				events.add(readTracking(parser));
			} else {
				skipElement(parser);
			}
		}

		return events;
	}


	private static VastModels.TrackingEvent readTracking(XmlPullParser parser) throws IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, (String) null, TRACKING);
		String typeAttr = parser.getAttributeValue((String) null, EVENT);
		// attributes are only readable while positioned on the start tag
		String offsetStr = parser.getAttributeValue((String) null, OFFSET);
		String url = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, TRACKING);

		VastModels.TrackingEvent trackingEvent = new VastModels.TrackingEvent();
		trackingEvent.type = typeAttr;
		trackingEvent.value = url;

		// A Tracking without an event attribute leaves type null, which is not treated as
		// progress; the offset is parsed only for progress events.
		if ("progress".equalsIgnoreCase(trackingEvent.type)) {
			trackingEvent.offset = VastModels.FlexibleOffset.parse(offsetStr, false);
		}

		return trackingEvent;
	}



	private static String readClickThrough(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, CLICK_THROUGH);
		String clickThrough = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, CLICK_THROUGH);
		return clickThrough;
	}

	private static String readCompanionClickThrough(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, COMPANION_CLICK_THROUGH);
		String clickThrough = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, COMPANION_CLICK_THROUGH);
		return clickThrough;
	}

	/**
	 * Parses the root VAST element. nestCount is the remaining wrapper depth, and allow_multiple
	 * decides whether every ad is kept or just one. The method throws when no usable Ad survives.
	 */
	public static VastModels.Vast readVast(XmlPullParser parser, int nestCount, boolean allow_multiple) throws VastModels.VastException, IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, VAST_TAG);

		VastModels.Vast vast = new VastModels.Vast();
		vast.version = parser.getAttributeValue((String) null, VERSION);
		// A VAST root without a version attribute is passed to requireString, before any Ad is
		// read.
		requireString(vast.version);
		List<VastModels.Ad> ads = new LinkedList<>();

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String tagName = parser.getName();
			if (tagName.equals(ERROR)) {
				// Only one root-level Error is kept, so a later Error element overwrites an
				// earlier one; readError also logs each one.
				vast.error = readError(parser);
			} else if (tagName.equals(AD)) {
				// A failure in one Ad element is logged and skipped so the remaining Ad elements
				// are still read; after such a failure the parser is moved to the Ad end tag.
				int adDepth = parser.getDepth();
				try {
					// With allow_multiple, every ad that readAd returns is kept, including all ads
					// a wrapper resolved to.
					if (allow_multiple) {
						ads.addAll(readAd(parser, nestCount));
					} else {
						// Without allow_multiple, readAd runs only while nothing has been kept
						// yet. From its list, only the first ad with sequence 0 or below is taken.
						// If the first Ad yields only sequenced ads, ads stays empty and the next
						// Ad element is read as well.
						if (ads.isEmpty()) {
							// get all ad and return only first
							List<VastModels.Ad> ads_list = readAd(parser, nestCount);
							if (ads_list != null) {
								for (VastModels.Ad lAd : ads_list) {
									if (lAd.sequence <= 0) {
										ads.add(lAd);
										break;
									}
								}
							}
						}
					}
				} catch (Exception e) {
					AnvtLog.e(LOG_TAG, "Unable to parse Ad element: " + e);
					e.printStackTrace();
					// Under XmlPullParser an end tag reports the same depth as its start tag. When
					// the failure happened after readAd had already reached the Ad end tag, this
					// loop therefore exits at once. When the failure happened deeper, the loop
					// advances until it reaches that end tag.
					while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getDepth() == adDepth)) {
						parser.next();
					}
				}
			} else {
				skipElement(parser);
			}
		}
		// Any null entries are dropped before the emptiness check, so a document whose ads all
		// resolved to null still counts as having no ads.
		ads.removeAll(Collections.singleton(null));
		if (ads.isEmpty()) {
			throw new VastModels.VastException("No " + AD + " elements were found in the " + VAST_TAG + " document");
		}
		// Survivors are only now split into pod and buffet, after all wrapper resolution and
		// merging inside readAd is complete.
		distributeAds(ads, vast);
		return vast;
	}

	private static String readClickTracking(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, CLICK_TRACKING);
		String clickTracking = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, CLICK_TRACKING);
		return clickTracking;
	}


	private static String readCustomClick(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, CUSTOM_CLICK);
		String custom_click = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, CUSTOM_CLICK);
		return custom_click;
	}



	/**
	 * Attributes are read up front. width and height go through stringToInt, while duration and
	 * offset go through timeStringToLong with a 0 default. Child resources then replace one
	 * another, and IconViewTracking entries accumulate.
	 */
	private static VastModels.Icon readIcon(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, ICON);

		String program = parser.getAttributeValue((String) null, PROGRAM);
		String widthAttr = parser.getAttributeValue((String) null, WIDTH);
		String heightAttr = parser.getAttributeValue((String) null, HEIGHT);
		String xPosition = parser.getAttributeValue((String) null, X_POSITION);
		String yPosition = parser.getAttributeValue((String) null, Y_POSITION);
		String durationAttr = parser.getAttributeValue((String) null, DURATION);
		String offsetAttr = parser.getAttributeValue((String) null, OFFSET);
		String apiFramework = parser.getAttributeValue((String) null, API_FRAMEWORK);

		VastModels.Icon icon = new VastModels.Icon();
		icon.program = program;
		icon.width = stringToInt(widthAttr, false);
		icon.height = stringToInt(heightAttr, false);
		icon.xPosition = xPosition;
		icon.yPosition = yPosition;
		icon.duration = timeStringToLong(durationAttr, false, 0L);
		icon.offset = timeStringToLong(offsetAttr, false, 0L);
		icon.apiFramework = apiFramework;

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(STATIC_RESOURCE)) {
				icon.resource = readStaticResource(parser);
			} else if (name.equals(IFRAME_RESOURCE)) {
				icon.resource = readIFrameResource(parser);
			} else if (name.equals(HTML_RESOURCE)) {
				icon.resource = readHtmlResource(parser);
			} else if (name.equals(ICON_CLICKS)) {
				// IconClicks writes straight into this icon: its click-through replaces the field,
				// and its click-tracking URLs are appended.
				readIconClicks(parser, icon);
			} else if (name.equals(ICON_VIEW_TRACKING)) {
				icon.viewTracking.add(readIconViewTracking(parser));
			} else {
				skipElement(parser);
			}
		}

		return icon;
	}



	/**
	 * creativeType is taken from the start tag before readText consumes the resource URL.
	 */
	private static VastModels.StaticResource readStaticResource(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, STATIC_RESOURCE);

		VastModels.StaticResource staticResource = new VastModels.StaticResource();
		staticResource.creativeType = parser.getAttributeValue((String) null, CREATIVE_TYPE);
		staticResource.url = readText(parser);

		parser.require(XmlPullParser.END_TAG, (String) null, STATIC_RESOURCE);

		return staticResource;
	}



	private static VastModels.IFrameResource readIFrameResource(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, IFRAME_RESOURCE);

		VastModels.IFrameResource iFrameResource = new VastModels.IFrameResource();
		iFrameResource.url = readText(parser);

		parser.require(XmlPullParser.END_TAG, (String) null, IFRAME_RESOURCE);

		return iFrameResource;
	}



	private static VastModels.HtmlResource readHtmlResource(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, HTML_RESOURCE);

		VastModels.HtmlResource htmlResource = new VastModels.HtmlResource();
		htmlResource.value = readText(parser);

		parser.require(XmlPullParser.END_TAG, (String) null, HTML_RESOURCE);

		return htmlResource;
	}



	private static String readIconClickThrough(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, ICON_CLICK_THROUGH);
		String iconClickThrough = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, ICON_CLICK_THROUGH);
		return iconClickThrough;
	}



	private static String readIconClickTracking(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, ICON_CLICK_TRACKING);
		String iconClickTracking = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, ICON_CLICK_TRACKING);
		return iconClickTracking;
	}



	/**
	 * Collects MediaFile children. When mediaFileRequired is true, an element with none of them
	 * throws VastException, which fails the surrounding Ad.
	 */
	private static List<VastModels.MediaFile> readMediaFiles(XmlPullParser parser, boolean mediaFileRequired)
	throws VastModels.VastException, IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, (String) null, MEDIA_FILES);
		List<VastModels.MediaFile> files = new LinkedList<>();

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(MEDIA_FILE)) {
				files.add(readMediaFile(parser));
			} else {
				skipElement(parser);
			}
		}

		if (mediaFileRequired && files.isEmpty()) {
			throw new VastModels.VastException("A MediaFiles element has no MediaFile child element");
		}
		return files;
	}



	/**
	 * Unlike a missing MediaFile, an empty Icons element never fails the parse: when iconRequired
	 * is set it is only logged, and an empty list is returned.
	 */
	private static List<VastModels.Icon> readIcons(XmlPullParser parser, boolean iconRequired) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, ICONS);

		List<VastModels.Icon> icons = new LinkedList<>();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(ICON)) {
				icons.add(readIcon(parser));
			} else {
				skipElement(parser);
			}
		}

		if (iconRequired && icons.isEmpty()) { AnvtLog.e(LOG_TAG, "An Icons element has no Icon child element"); }
		return icons;
	}


	/**
	 * Every Companion child is appended in document order. A failing Companion, for example one
	 * with a bad width, propagates out and fails the whole Ad.
	 */
	private static VastModels.CompanionAdsCreative readCompanionAds(XmlPullParser parser, boolean companionRequired) throws IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, (String) null, COMPANION_ADS);

		VastModels.CompanionAdsCreative companionAds = new VastModels.CompanionAdsCreative();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(COMPANION)) {
				VastModels.Companion companion = readCompanion(parser);
				companionAds.companions.add(companion);
			} else {
				skipElement(parser);
			}
		}

		return companionAds;
	}

	/**
	 * Builds a linear creative. skipOffset is parsed from the start tag, and children fill
	 * duration, media files, tracking, clicks and icons. linearRequired, which is true for InLine
	 * creatives, makes missing content disqualifying.
	 */
	private static VastModels.LinearCreative readLinear(XmlPullParser parser, boolean linearRequired)
	throws VastModels.VastException, IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, (String) null, LINEAR);
		VastModels.LinearCreative linear = new VastModels.LinearCreative();
		String skipOffset = parser.getAttributeValue((String) null, SKIP_OFFSET);
		// FlexibleOffset.parse is called with false, and is called even when the skipoffset
		// attribute is absent, in which case it receives null.
		linear.skipOffset = VastModels.FlexibleOffset.parse(skipOffset, false);

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(AD_PARAMETERS)) {
				linear.adParameters = readAdParameters(parser);
			} else if (name.equals(DURATION_TAG)) {
				linear.duration = readDuration(parser);
			} else if (name.equals(MEDIA_FILES)) {
				// linearRequired is passed down as the media-file requirement. For an InLine, an
				// empty MediaFiles element therefore throws here rather than just yielding an
				// empty list.
				linear.mediaFiles = readMediaFiles(parser, linearRequired);
			} else if (name.equals(TRACKING_EVENTS)) {
				linear.trackingEvents = readTrackingEvents(parser);
			} else if (name.equals(VIDEO_CLICKS)) {
				readVideoClicks(parser, linear);
			} else if (name.equals(ICONS)) {
				linear.icons = readIcons(parser, linearRequired);
			} else {
				skipElement(parser);
			}
		}

		// Returning null rather than throwing lets readCreative return null and readCreatives drop
		// this creative. An InLine with other valid creatives therefore still parses; only an
		// empty result makes readCreatives throw.
		if (linearRequired && (linear.duration < 0 || linear.mediaFiles.isEmpty())) {
		    return null;
		}
		return linear;
	}


	/**
	 * Entry point for a document that is already in memory. Every exception, whether an XML error,
	 * an IO error or a VastException such as no ads found, is logged and becomes a null return.
	 */
	public static VastModels.Vast getVast(InputStream is, int max_wrapper_depth, boolean allow_mult_ad) {
		VastModels.Vast lVast = null;
		try {
			XmlPullParser parser = Xml.newPullParser();
			// With namespace processing off, element names are reported exactly as written in the
			// document.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser choose the input encoding itself.
			parser.setInput(is, null);
			// nextTag moves past the prolog and whitespace to the root start tag, which readVast
			// then requires to be VAST.
			parser.nextTag();
			// The caller's max_wrapper_depth becomes the nestCount budget that readWrapper
			// decrements for each followed wrapper.
			lVast = readVast(parser, max_wrapper_depth, allow_mult_ad);
		} catch (Exception e) {
			AnvtLog.e(LOG_TAG, "Unable to parse the VAST document: " + e);
		}
		return lVast;
	}


	/**
	 * Every child of NonLinearAds is skipped, so the returned creative carries only the attributes
	 * that readCreative later sets on it. It logs a warning each time it is called.
	 */
	private static VastModels.NonLinearAdsCreative readNonLinearAds(XmlPullParser parser, boolean nonLinearAdRequired)
		throws IOException, XmlPullParserException {
        AnvtLog.w(LOG_TAG,"This function is not yet implemented!!");
		parser.require(XmlPullParser.START_TAG, (String) null, NON_LINEAR_ADS);
		VastModels.NonLinearAdsCreative nonLinearCreative = new VastModels.NonLinearAdsCreative();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			skipElement(parser);
		}
		return nonLinearCreative;
	}


	/**
	 * Besides returning the Error URL text, this logs it at error level each time it is read.
	 */
	private static String readError(XmlPullParser parser)

	throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, ERROR);
		String error = readText(parser);
        AnvtLog.e(LOG_TAG,"Error: " + error);
		parser.require(XmlPullParser.END_TAG, (String) null, ERROR);
		return error;
	}

	/**
	 * Returns the ads produced by one Ad element: a one-element list for an InLine, or the
	 * resolved list for a Wrapper. It returns null when neither child is present or a wrapper
	 * resolved to nothing. If both appear, the later one's list replaces the earlier.
	 */
	private static List<VastModels.Ad> readAd(XmlPullParser parser, int nestCount)

	throws VastModels.VastException, IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, AD);

		String id = parser.getAttributeValue((String) null, ID);
		// A missing or unparsable sequence attribute defaults to 0, which distributeAds files into
		// the buffet.
		int sequence = stringToInt(parser.getAttributeValue((String) null, SEQUENCE), false, 0);
		List<VastModels.Ad> lAds = null;
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(IN_LINE)) {
				lAds = new LinkedList<VastModels.Ad>();
				lAds.add(readInLine(parser));
			} else if (name.equals(WRAPPER)) {
				lAds = readWrapper(parser, nestCount);
			} else {
				skipElement(parser);
			}
		}
		// The Ad element's id and sequence are stamped on only when exactly one ad came back. A
		// wrapper that resolved to several ads keeps each inner ad's own id and sequence.
		if (lAds != null && lAds.size() == 1) {
			VastModels.Ad lAd = lAds.get(0);
			lAd.id = id;
			lAd.sequence = sequence;
		}
		return lAds;
	}



	/**
	 * Collects the Creative children that produced content. creativeRequired is true for InLine
	 * and false for Wrapper, and only when it is true does an empty result throw.
	 */
	private static List<VastModels.Creative> readCreatives(XmlPullParser parser, boolean creativeRequired)
	throws VastModels.VastException, IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, (String) null, CREATIVES);
		List<VastModels.Creative> creatives = new LinkedList<>();

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(CREATIVE)) {
				VastModels.Creative creative = readCreative(parser, creativeRequired);
				// A Creative whose content was null, because of an unknown content element or a
				// disqualified required Linear, is silently left out.
				if (creative != null) { creatives.add(creative); }
			} else {
				skipElement(parser);
			}
		}
		if (creatives.isEmpty() && creativeRequired) {
			throw new VastModels.VastException("The Creatives element has no child Creative elements");
		}

		return creatives;
	}



	/**
	 * Reads one Creative. Its single content child, whether Linear, CompanionAds or NonLinearAds,
	 * becomes the returned object, and the Creative's own attributes are then copied onto it. If
	 * several content children appear, the last one wins.
	 */
	private static VastModels.Creative readCreative(XmlPullParser parser, boolean creativeRequired)
	throws VastModels.VastException, IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, (String) null, CREATIVE);

		String adId = parser.getAttributeValue((String) null, AD_ID);
		String creativeId = parser.getAttributeValue((String) null, ID);
		String sequenceStr = parser.getAttributeValue((String) null, SEQUENCE);
		String apiFramework = parser.getAttributeValue((String) null, API_FRAMEWORK);

		int sequence = stringToInt(sequenceStr, false, 0);

		List<Object> creativeExtensions = null;
		VastModels.Creative creativeContent = null;
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(CREATIVE_EXTENSIONS)) {
				creativeExtensions = readCreativeExtensions(parser);
			} else if (name.equals(LINEAR)) {
				// A null from readLinear overwrites any content read earlier in this Creative, so
				// the whole Creative is then dropped.
				creativeContent = readLinear(parser, creativeRequired);
			} else if (name.equals(COMPANION_ADS)) {
				creativeContent = readCompanionAds(parser, creativeRequired);
			} else if (name.equals(NON_LINEAR_ADS)) {
				creativeContent = readNonLinearAds(parser, creativeRequired);
			} else {
				skipElement(parser);
			}
		}

		// Creatives with no recognised content are returned as null, and readCreatives filters
		// them out.
		if (creativeContent == null) {
		    return null;
		}
		// CreativeExtensions are kept only for linear content; for companion or non-linear content
		// the parsed list is discarded.
		if (creativeExtensions != null && creativeContent instanceof VastModels.LinearCreative) {
			((VastModels.LinearCreative) creativeContent).extensions = creativeExtensions;
		}

		// id, sequence, adId and apiFramework come from the Creative element, not from the content
		// element. sequence defaults to 0 when absent.
		creativeContent.id = creativeId;
		creativeContent.sequence = sequence;
		creativeContent.adId = adId;
		creativeContent.apiFramework = apiFramework;

		return creativeContent;
	}



	/**
	 * Writes directly into the given linear. ClickThrough replaces the field, while ClickTracking
	 * and CustomClick URLs are appended in order.
	 */
	private static void readVideoClicks(XmlPullParser parser, VastModels.LinearCreative linear) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, VIDEO_CLICKS);

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(CLICK_THROUGH)) {
				linear.clickThrough = readClickThrough(parser);
			} else if (name.equals(CLICK_TRACKING)) {
				linear.clickTracking.add(readClickTracking(parser));
			} else if (name.equals(CUSTOM_CLICK)) {
				linear.customClicks.add(readCustomClick(parser));
			} else {
				skipElement(parser);
			}
		}
	}



	/**
	 * Like readVideoClicks, this mutates the icon in place. The last IconClickThrough wins, and
	 * every IconClickTracking is appended.
	 */
	private static void readIconClicks(XmlPullParser parser, VastModels.Icon icon) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, ICON_CLICKS);

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(ICON_CLICK_THROUGH)) {
				icon.clickThrough = readIconClickThrough(parser);
			} else if (name.equals(ICON_CLICK_TRACKING)) {
				icon.clickTracking.add(readIconClickTracking(parser));
			} else {
				skipElement(parser);
			}
		}
	}



	/**
	 * Reads a Wrapper: its own tracking data goes into a scratch Ad, and its VASTAdTagURI is
	 * fetched and parsed recursively. The scratch Ad's data is then merged into each resolved ad,
	 * and the resolved list, not the scratch Ad, is returned.
	 */
	private static List<VastModels.Ad> readWrapper(XmlPullParser parser, int nestCount)
	throws VastModels.VastException, IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, WRAPPER);

		String followAdditionalAttr = parser.getAttributeValue((String) null, FOLLOW_ADDITIONAL_WRAPPERS);
		String allow_mult_ad = parser.getAttributeValue((String) null, ALLOW_MULTIPLE_ADS);
		String fallbackOnNoAd = parser.getAttributeValue((String) null, FALLBACK_ON_NO_AD);

		// followAdditionalWrappers and allowMultipleAds both default to true when absent.
		boolean allowFollowAdditionalWrappers = stringToBoolean(followAdditionalAttr, false, true);
		boolean allowMultipleAds = stringToBoolean(allow_mult_ad, false, true);
		stringToBoolean(fallbackOnNoAd, false, true);

		int nest_count = 0;
		// The budget passed to the child document is nestCount - 1 when further wrappers may be
		// followed, and 0 otherwise. For example, with a starting depth of 2, the first wrapper
		// fetches its child with 1, a wrapper in that child fetches with 0, and a wrapper found at
		// budget 0 does not fetch at all.
		if (allowFollowAdditionalWrappers) { nest_count = nestCount - 1; }

		VastModels.Ad parsedAd = new VastModels.Ad();
		List<VastModels.Ad> ads_mults = null;
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals(AD_SYSTEM)) {
				parsedAd.adSystem = readAdSystem(parser);
			} else if (name.equals(VAST_AD_TAG_URI)) {
				// The URI is fetched only while this wrapper's own budget, not the decremented
				// one, is above zero. allowMultipleAds from this Wrapper, not the caller's flag,
				// decides how many ads the child document may return.
				if (nestCount > 0) { ads_mults = resolveVastAdTagUri(parser, nest_count, allowMultipleAds); }
			} else if (name.equals(ERROR)) {
				parsedAd.errors.add(readError(parser));
			} else if (name.equals(IMPRESSION)) {
				parsedAd.impressions.add(readImpression(parser));
			} else if (name.equals(CREATIVES)) {
				// The false flag tolerates an empty Creatives element and Linear creatives without
				// media files, since the wrapper's creatives only supply extra tracking for
				// merging.
				parsedAd.creatives = readCreatives(parser, false);
			} else if (name.equals(EXTENSIONS)) {
				parsedAd.extensions = readExtensions(parser);
			} else {
				skipElement(parser);
			}
		}
		// No resolved ads means this Ad contributes null, which readVast drops or, with
		// allow_multiple, sees fail as the Ad.
		if (ads_mults == null) { return null; }
		mergeWrapperAds(parsedAd, ads_mults);
		return ads_mults;
	}



	/**
	 * Reads the tag URI text and parses the document it points to by calling getVast(String)
	 * recursively. It returns that document's ads as one list, or null when the fetch or the parse
	 * produced nothing.
	 */
	private static List<VastModels.Ad> resolveVastAdTagUri(XmlPullParser parser, int nest_wrapper, boolean allow_mult_ad) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, (String) null, VAST_AD_TAG_URI);
		String vastUrl = readText(parser);
		parser.require(XmlPullParser.END_TAG, (String) null, VAST_AD_TAG_URI);
		VastModels.Vast lVast = null;
		try {
			lVast = getVast(vastUrl, nest_wrapper, allow_mult_ad);
		} catch (Exception e) {
			AnvtLog.e(LOG_TAG, "Unable to parse the VAST document: "+e.getMessage());
			return null;
		}
		if (lVast == null) { return null; }
		// Pod ads are appended after the buffet ads, so the returned list loses the pod/buffet
		// split. The outer readVast re-splits the ads by sequence once their sequence values are
		// restamped.
		if (lVast.adPod != null) { lVast.adBuffet.addAll(lVast.adPod); }
		// The returned list is the child Vast's own adBuffet object, not a copy.
		return lVast.adBuffet;
	}



	/**
	 * Applies the same wrapper Ad to every resolved ad. When a wrapper resolves to several ads,
	 * each of them gets its own copy of the wrapper's errors and impressions appended.
	 */
	private static void mergeWrapperAds(VastModels.Ad wrapperAd, List<VastModels.Ad> ads) {
		for (VastModels.Ad ad : ads) {
			mergeAdInto(wrapperAd, ad);
		}
	}



	/**
	 * Wrapper errors, impressions and extensions are appended after the inner ad's own entries,
	 * and creatives are then paired up and merged.
	 */
	private static void mergeAdInto(VastModels.Ad wrapperAd, VastModels.Ad ad) {
		ad.errors.addAll(wrapperAd.errors);
		ad.impressions.addAll(wrapperAd.impressions);
		ad.extensions.addAll(wrapperAd.extensions);
		mergeCreatives(wrapperAd, ad);
	}



	/**
	 * Merges wrapper tracking into an inner creative. findCreativeOfSameType only pairs creatives
	 * of the same class, so the casts in each branch match the type already checked on the inner
	 * creative.
	 */
	private static void mergeCreative(VastModels.Creative creativeWrapper, VastModels.Creative creative) {
		if (creative instanceof VastModels.LinearCreative) {
			VastModels.LinearCreative linearWrapper = (VastModels.LinearCreative) creativeWrapper;
			VastModels.LinearCreative linear = (VastModels.LinearCreative) creative;
			linear.trackingEvents.addAll(linearWrapper.trackingEvents);
			linear.clickTracking.addAll(linearWrapper.clickTracking);
			linear.customClicks.addAll(linearWrapper.customClicks);
			// A non-null id or adId from the wrapper's creative overrides the inner creative's own
			// value.
			if (linearWrapper.id != null) {
				linear.id = linearWrapper.id;
			}
			if (linearWrapper.adId != null) {
				linear.adId = linearWrapper.adId;
			}
			mergeIcons(linearWrapper, linear);
		} else if (creative instanceof VastModels.NonLinearAdsCreative) {
			VastModels.NonLinearAdsCreative nonLinearWrapper = (VastModels.NonLinearAdsCreative) creativeWrapper;
			VastModels.NonLinearAdsCreative nonLinear = (VastModels.NonLinearAdsCreative) creative;
			nonLinear.trackingEvents.addAll(nonLinearWrapper.trackingEvents);
			mergeNonLinears(nonLinearWrapper, nonLinear);
		} else if (creative instanceof VastModels.CompanionAdsCreative) {
			mergeCompanions((VastModels.CompanionAdsCreative) creativeWrapper, (VastModels.CompanionAdsCreative) creative);
		}
	}

	/**
	 * Each inner creative is paired with at most one wrapper creative of the same class. Inner
	 * creatives without a partner are left unchanged.
	 */
	private static void mergeCreatives(VastModels.Ad wrapperAd, VastModels.Ad ad) {
		for (VastModels.Creative creative : ad.creatives) {
			VastModels.Creative creativeWrapper = findCreativeOfSameType(ad, creative, wrapperAd);
			if (creativeWrapper != null) { mergeCreative(creativeWrapper, creative); }
		}
	}


	/**
	 * Returns the first wrapper companion whose width and height both equal the given companion's,
	 * or null if none does.
	 */
	private static VastModels.Companion findCompanionBySize(VastModels.Companion companion, VastModels.CompanionAdsCreative compAds) {
		VastModels.Companion foundCompanion = null;
		for (VastModels.Companion currCompanion : compAds.companions) {
			if (companion.width == currCompanion.width && companion.height == currCompanion.height) {
				foundCompanion = currCompanion;
				break;
			}
		}
		return foundCompanion;
	}

	/**
	 * Wrapper icons are added only when no inner icon has the same program value; icon.program may
	 * be null when the attribute is absent, in which case it matches nothing.
	 */
	private static void mergeIcons(VastModels.LinearCreative iconsWrapper, VastModels.LinearCreative icons) {
		for (VastModels.Icon iconWrapper : iconsWrapper.icons) {
			boolean need_to_add = true;
			for (VastModels.Icon icon : icons.icons) {
				if (icon.program != null && icon.program.equals(iconWrapper.program)) {
					need_to_add = false;
					break;
				}
			}
			// The wrapper's Icon object itself is added, so the inner creative and the wrapper
			// creative then share that instance.
			if (need_to_add) { icons.icons.add(iconWrapper); }
		}
	}

	/**
	 * Each inner non-linear absorbs the click tracking of its matched wrapper non-linear.
	 * minSuggestedDuration is taken from the wrapper only when the wrapper's value is above 0, so
	 * a zero there never clears the inner value.
	 */
	private static void mergeNonLinears(VastModels.NonLinearAdsCreative nonLinearWrapper, VastModels.NonLinearAdsCreative nonLinear) {
		for (VastModels.NonLinear nl : nonLinear.nonLinears) {
			VastModels.NonLinear nlW = findMatchingNonLinear(nl, nonLinearWrapper);
			if (nlW != null) {
				nl.clickTracking.addAll(nlW.clickTracking);
				if (nlW.minSuggestedDuration > 0) {
					nl.minSuggestedDuration = nlW.minSuggestedDuration;
				}
			}
		}
	}


	/**
	 * Matches by id first. When no id matches, the wrapper's first non-linear is used as a
	 * fallback, and null is returned only when the wrapper has none.
	 */
	private static VastModels.NonLinear findMatchingNonLinear(VastModels.NonLinear nonLinear, VastModels.NonLinearAdsCreative nonLinearWrapper) {
		VastModels.NonLinear nlWrapper = null;
		for (VastModels.NonLinear nl : nonLinearWrapper.nonLinears) {
			if (nonLinear.id.equals(nl.id)) {
				nlWrapper = nl;
				break;
			}
		}
		if (nlWrapper == null && nonLinearWrapper.nonLinears.size() > 0) { nlWrapper = nonLinearWrapper.nonLinears.get(0); }
		return nlWrapper;
	}

	/**
	 * For each inner companion, a wrapper companion matched by id that carries its own resource is
	 * appended to the inner list as an extra companion. Otherwise the wrapper companion, found by
	 * id or failing that by size, only contributes its view and click tracking.
	 */
	private static void mergeCompanions(VastModels.CompanionAdsCreative companionsWrapper, VastModels.CompanionAdsCreative companions) {
		// A copy is iterated because the inner list is appended to inside the loop.
		for (VastModels.Companion comp : new LinkedList<VastModels.Companion>(companions.companions)) {
			VastModels.Companion companionWrapper = findCompanionById(comp, companionsWrapper);
			if (companionWrapper != null && companionWrapper.resource != null) {
				companions.companions.add(companionWrapper);
			} else {
				// The size fallback is tried only when the id lookup found nothing. A wrapper
				// companion found by id but lacking a resource is used directly for tracking.
				if (companionWrapper == null) {
					companionWrapper = findCompanionBySize(comp, companionsWrapper);
				}
				if (companionWrapper != null) {
					comp.viewTracking.addAll(companionWrapper.viewTracking);
					comp.clickTracking.addAll(companionWrapper.clickTracking);
				}
			}
		}
	}


	private static VastModels.Companion findCompanionById(VastModels.Companion companion, VastModels.CompanionAdsCreative compAds) {
		VastModels.Companion compRet = null;
		for (VastModels.Companion comp : compAds.companions) {
			// companion.id comes straight from the optional id attribute, so a companion without
			// one matches nothing by id.
			if (companion.id != null && companion.id.equals(comp.id)) {
				compRet = comp;
				break;
			}
		}
		return compRet;
	}


	/**
	 * Pairs creatives by class and position. The inner creative's index among the inner ad's
	 * creatives of its class picks the wrapper creative at the same index among the wrapper's
	 * creatives of that class.
	 */
	private static VastModels.Creative findCreativeOfSameType(VastModels.Ad ad, VastModels.Creative creative, VastModels.Ad wrapperAd) {
		Class creativeClass = creative.getClass();

		List<VastModels.Creative> list = new LinkedList();
		for (VastModels.Creative cr : ad.creatives) {
			if (cr.getClass().equals(creativeClass)) { list.add(cr); }
		}

		List<VastModels.Creative> listWrapper = new LinkedList();
		for (VastModels.Creative cr : wrapperAd.creatives) {
			if (cr.getClass().equals(creativeClass)) { listWrapper.add(cr); }
		}

		// Example: the inner ad has Linear, Companion, Linear and the wrapper has Linear, Linear.
		// The second inner Linear has index 1 and gets the wrapper's second Linear. The Companion
		// has index 0 against an empty wrapper list, so it gets null.
		int listPos = list.indexOf(creative);
		if (listWrapper.size() > listPos) {
			return listWrapper.get(listPos);
		} else {
			return null;
		}
	}

}
