/*
 * Holds one search hit as mapped by Gson from the serialized names, plus a referrer and list
 * position set by the app, and classifies it for display and labels. getItemType,
 * getProgrammingType and getSearchSelectionType derive their answers from the AlgoliaProperties
 * flags, the episegment and, for series, only the first included entity's video. They fall back
 * through null-safe getters that hand out fresh empty objects. equals and hashCode use the
 * objectID alone.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlgoliaHit {
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @SerializedName("algoliaProperties")
    public AlgoliaProperties algoliaProperties;

    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("credits")
    public ArrayList<Object> credits;
    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("episegment")
    public AlgoliaEpisegment episegment;
    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("includedEntities")
    public ArrayList<AlgoliaIncludedEntities> includedEntities;
    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("includedEntityCount")
    public int includedEntityCount;
    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("keywords")
    public ArrayList<String> keywords;
    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("movie")
    public AlgoliaMovies movie;
    @SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
    @SerializedName("objectID")
    public String objectID;
    @SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
    @SerializedName("season")
    public AlgoliaSeason algoliaSeason;
    @SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
    @SerializedName("series")
    public AlgoliaSeries series;
    @SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
    @SerializedName("video")
    public AlgoliaVideo video;
    @SerializedName("brand")
    public AlgoliaBrand brand;
    @SerializedName("event")
    public AlgoliaEvent event;
    @SerializedName("sport")
    public AlgoliaSport sport;
    @SerializedName("league")
    public AlgoliaLeague league;
    public String referrer;
    /**
     * -1 is the no-position default, kept until setPositionInList is called and carried through
     * parcelling unchanged.
     */
    public int positionInList = -1;

        /**
         * Two hits are equal when their objectIDs are equal or both null; every other field,
         * including position and referrer, is ignored, so the same object shown at two positions
         * compares equal.
         */
        @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AlgoliaHit hit = (AlgoliaHit) obj;

        if (objectID != null ? !objectID.equals(hit.objectID) : hit.objectID != null) {
            return false;
        }

        return true;
    }

    public AlgoliaProperties getAlgoliaProperties() {
        return algoliaProperties;
    }

    /**
     * The fallback is a new AlgoliaProperties built on each call and never stored, so anything set
     * on it is not kept and repeated calls return different instances.
     */
    public AlgoliaProperties getAlgoliaPropertiesNullSafe() {
        return getAlgoliaProperties() != null ? getAlgoliaProperties() : new AlgoliaProperties();
    }

    public ArrayList<Object> getCredits() {
        return credits;
    }

    public AlgoliaEpisegment getEpisegment() {
        return episegment;
    }

    public AlgoliaEpisegment getEpisegmentNullSafe() {
        return getEpisegment() != null ? getEpisegment() : new AlgoliaEpisegment();
    }

    public ArrayList<AlgoliaIncludedEntities> getIncludedEntities() {
        return includedEntities;
    }

    public ArrayList<AlgoliaIncludedEntities> getIncludedEntitiesNullSafe() {
        // A null list yields a new empty list each time; adding to it does not change this hit.
        return getIncludedEntities() != null ? getIncludedEntities() : new ArrayList<AlgoliaIncludedEntities>();
    }

    public int getIncludedEntityCount() {
        return includedEntityCount;
    }

    public int getIncludedEntityPosition(AlgoliaIncludedEntities hit) {
        // -1 means not found, which is also the result when the list is null or empty.
        int position = -1;
        // The bound uses the null-safe size, so a null list runs zero iterations and
        // getIncludedEntities() inside is only reached when non-null. Matching goes through
        // AlgoliaIncludedEntities.equals(AlgoliaIncludedEntities), that is by video GUID, and hit
        // must not be null; with entries [A, B] and B sharing hit's GUID the result is 1.
        for (int positionInList = 0; positionInList < getIncludedEntitiesNullSafe().size(); positionInList++) {
            if (hit.equals(getIncludedEntities().get(positionInList))) {
                position = positionInList;
                break;
            }
        }
        return position;
    }

    public int getItemType() {
        // The first true test wins, in this order: clip, episode, empty series, series of clips,
        // series of episodes, movie. A hit whose properties mark it as a segment is TYPE_CLIP even
        // if it is also a series, and a series with includedEntityCount 0 is TYPE_SHOW before the
        // series checks run. isSeriesTypeClip is the negation of isSeriesTypeEpisode within
        // series, so those two never both hold.
        return isTypeClip() ? AlgoliaHit.TYPE_CLIP :
                isTypeEpisode() ? AlgoliaHit.TYPE_EPISODE :
                        isEmptySeries() ? AlgoliaHit.TYPE_SHOW :
                                isSeriesTypeClip() ? AlgoliaHit.TYPE_SHOW_CLIPS :
                                        isSeriesTypeEpisode() ? AlgoliaHit.TYPE_SHOW_EPISODES :
                                                isMovie() ? AlgoliaHit.TYPE_MOVIES :
                                                        AlgoliaHit.TYPE_NOT_SET;
    }

    private boolean isMovie() {
        return getAlgoliaPropertiesNullSafe().isMovie();
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public AlgoliaMovies getMovie() {
        return movie;
    }

    public AlgoliaMovies getMovieNullSafe() {
        return getMovie() != null ? getMovie() : new AlgoliaMovies();
    }

    public String getMpxGuid() {
        // Returns null when there is no video, unlike the null-safe getters.
        return video != null ? video.getMpxGuid() : null;
    }

    public String getObjectID() {
        return objectID;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public String getProgrammingType(boolean isSeries) {
        // With isSeries true the answer is always "Not Set". Otherwise a non-null episegment
        // programming type wins. Failing that, the episode flag or a series whose first entity is
        // a full episode gives "Full Episode", then the segment flag or any other series gives
        // "Clip". The literals equal FULL_EPISODE, CLIP and NOT_SET_VALUE.
        return isSeries ? "Not Set" :
                getEpisegmentNullSafe().getProgrammingType() != null ?
                        getEpisegmentNullSafe().getProgrammingType() :
                        getAlgoliaPropertiesNullSafe().isEpisode() || isSeriesWithFullEpisode() ? "Full Episode" :
                                getAlgoliaPropertiesNullSafe().isSegment() || isSeriesWithClips() ? "Clip" :
                                        "Not Set";
    }

    public String getReferrer() {
        return referrer;
    }

    public String getSearchSelectionType(boolean isSeries) {
        // Tests Clip before Full Episode, the reverse of getProgrammingType, so a hit flagged both
        // segment and episode, with no episegment type, reads "Clip" here and "Full Episode"
        // there.
        return isSeries ? "Show" :
                getAlgoliaPropertiesNullSafe().isSegment() || isSeriesWithClips() ?
                        "Clip" : getAlgoliaPropertiesNullSafe().isEpisode() || isSeriesWithFullEpisode() ? "Full Episode" : "Not Set";
    }

    public AlgoliaSeason getSeason() {
        return algoliaSeason;
    }

    /**
     * Returns the same field as getSeason.
     */
    public AlgoliaSeason getAlgoliaSeason() {
        return algoliaSeason;
    }

    public AlgoliaBrand getBrand() {
        return brand;
    }

    public AlgoliaEvent getEvent() {
        return event;
    }

    public AlgoliaSeries getSeries() {
        return series;
    }

    public AlgoliaSeries getSeriesNullSafe() {
        return getSeries() != null ? getSeries() : new AlgoliaSeries();
    }

    public AlgoliaVideo getVideo() {
        return video;
    }

    public AlgoliaVideo getVideoNulLSafe() {
        return getVideo() != null ? getVideo() : new AlgoliaVideo();
    }

    @Override
    public int hashCode() {
        return objectID != null ? objectID.hashCode() : 0;
    }

    public boolean isEmptySeries() {
        // The entity type is compared case-insensitively, and emptiness is judged by the
        // includedEntityCount number, not by the size of the includedEntities list.
        return getAlgoliaProperties() != null && getAlgoliaProperties().getEntityType() != null && getAlgoliaProperties().getEntityType().equalsIgnoreCase("series") && getIncludedEntityCount() <= 0;
    }

    public boolean isSeriesTypeClip() {
        // A series that is not a series with full episodes counts as a clip series
        return getAlgoliaPropertiesNullSafe().isSeries() && !isSeriesTypeEpisode();
    }

    public boolean isSeriesTypeEpisode() {
        // The first entity's video is evaluated only when the series flag is set
        return getIncludedEntities() != null && getIncludedEntities().size() > 0
                && getAlgoliaProperties() != null
                && (getAlgoliaProperties().isSeries()
                && getIncludedEntities().get(0).getAlgoliaVideoNullSafe().isFullEpisode());
    }

    private boolean isSeriesWithClips() {
        // Within series this and isSeriesWithFullEpisode are complementary; for hits that are not
        // series both are false.
        return getAlgoliaPropertiesNullSafe().isSeries() && !areIncludedEntitiesFullEpisodes();
    }

    private boolean isSeriesWithFullEpisode() {
        return getAlgoliaPropertiesNullSafe().isSeries() && areIncludedEntitiesFullEpisodes();
    }

    public boolean areIncludedEntitiesFullEpisodes() {
        // Only the first entity decides, and a null or empty list gives false; a first entity with
        // no video is checked against a fresh empty AlgoliaVideo.
        if (getIncludedEntitiesNullSafe().size() > 0) {
            return getIncludedEntitiesNullSafe().get(0).getAlgoliaVideoNullSafe().isFullEpisode();
        }
        return false;
    }

    public boolean isTypeSLE() {
        return getAlgoliaProperties() != null && getAlgoliaProperties().isSingleLiveEvent();
    }

    public boolean isSleUpcoming() {
        // The comparison starts from the constant, so a null status gives false rather than
        // throwing.
        return event != null && "upcoming".equalsIgnoreCase(event.getStatus());
    }

    public boolean isTypeClip() {
        return getAlgoliaProperties() != null && getAlgoliaProperties().isSegment();
    }

    public boolean isTypeEpisode() {
        return getAlgoliaProperties() != null && getAlgoliaProperties().isEpisode();
    }

    public void setAlgoliaProperties(AlgoliaProperties algoliaProperties) {
        this.algoliaProperties = algoliaProperties;
    }

    public void setCredits(ArrayList<Object> credits) {
        this.credits = credits;
    }

    public void setEpisegment(AlgoliaEpisegment episegment) {
        this.episegment = episegment;
    }

    public void setIncludedEntities(ArrayList<AlgoliaIncludedEntities> includedEntities) {
        this.includedEntities = includedEntities;
    }

    public void setIncludedEntityCount(int includedEntityCount) {
        this.includedEntityCount = includedEntityCount;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }

    public void setMovie(AlgoliaMovies movie) {
        this.movie = movie;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setSeason(AlgoliaSeason season) {
        this.algoliaSeason = season;
    }

    public void setSeries(AlgoliaSeries series) {
        this.series = series;
    }

    public void setVideo(AlgoliaVideo video) {
        this.video = video;
    }

    /**
     * getItemType returns one of these; 0 is its fallback when no test matches.
     */
    public static final int TYPE_NOT_SET = 0;
    public static final int TYPE_SHOW_EPISODES = 1;
    public static final int TYPE_SHOW_CLIPS = 2;
    public static final int TYPE_CLIP = 3;
    public static final int TYPE_EPISODE = 4;
    public static final int TYPE_SHOW = 5;
    public static final int TYPE_MOVIES = 6;
    /**
     * These equal the literal labels returned by getProgrammingType and getSearchSelectionType.
     */
    public static final String CLIP = "Clip";
    public static final String FULL_EPISODE = "Full Episode";
    public static final String NOT_SET_VALUE = "Not Set";
}
