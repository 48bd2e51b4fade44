/*
 * Maps genre labels to short genre codes. invoke turns a label into an entry, whose code property
 * holds the code to send, or returns null for an unknown label.
 */
package com.sky.core.player.sdk.addon.nielsen.internal

/**
 * Codes do not follow from the names: SituationComedy is "CS" and WesternDrama is "EW". Each of
 * the 33 entries has exactly one label in invoke, so a new entry needs its own branch there.
 */
internal enum class NielsenGenres(val code: String) {
    Adventure("A"),
    AudienceParticipation("AP"),
    AwardCeremoniesAndPageants("AC"),
    ChildrensProgramming("CP"),
    ComedyVariety("CV"),
    ConcertMusic("CM"),
    ConversationColloquies("CC"),
    DaytimeDrama("DD"),
    Devotional("D"),
    DocumentaryGeneral("DO"),
    DocumentaryNews("DN"),
    EveningAnimation("EA"),
    FeatureFilm("FF"),
    GeneralDrama("GD"),
    GeneralVariety("GV"),
    InstructionsAdvice("IA"),
    MusicalDrama("MD"),
    News("N"),
    OfficialPolice("OP"),
    PaidPolitical("P"),
    ParticipationVariety("PV"),
    PopularMusic("PM"),
    PrivateDetective("PD"),
    QuizGiveAway("QG"),
    QuizPanel("QP"),
    ScienceFiction("SF"),
    SituationComedy("CS"),
    SportsAnthology("SA"),
    SportsCommentary("SC"),
    SportsEvent("SE"),
    SportsNews("SN"),
    SuspenseMystery("SM"),
    WesternDrama("EW");

    companion object {

        /**
         * This invoke is not declared operator, so it must be called as
         * NielsenGenres.invoke(label). Matching is exact and case-sensitive: "Sports News" gives
         * SportsNews with code "SN", while "sports news" gives null. Spacing and punctuation must
         * match exactly, for example "Quiz -Panel" with a space only before the hyphen, and the
         * typographic apostrophe in "Children’s Programming", where a plain ' does not match.
         */
        fun invoke(genre: String): NielsenGenres? =
            when (genre) {
                "Adventure" -> Adventure
                "Devotional" -> Devotional
                "Sports Commentary" -> SportsCommentary
                "News" -> News
                "Sports News" -> SportsNews
                "General Variety" -> GeneralVariety
                "General Drama" -> GeneralDrama
                "Comedy Variety" -> ComedyVariety
                "Suspense/Mystery" -> SuspenseMystery
                "Instructions, Advice" -> InstructionsAdvice
                "Documentary, General" -> DocumentaryGeneral
                "Daytime Drama" -> DaytimeDrama
                "Situation Comedy" -> SituationComedy
                "Quiz -Panel" -> QuizPanel
                "Western Drama" -> WesternDrama
                "Popular Music" -> PopularMusic
                "Musical Drama" -> MusicalDrama
                "Participation Variety" -> ParticipationVariety
                "Feature Film" -> FeatureFilm
                "Official Police" -> OfficialPolice
                "Sports Anthology" -> SportsAnthology
                "Concert Music" -> ConcertMusic
                "Children’s Programming" -> ChildrensProgramming
                "Award Ceremonies & Pageants" -> AwardCeremoniesAndPageants
                "Evening Animation" -> EveningAnimation
                "Documentary, News" -> DocumentaryNews
                "Paid Political" -> PaidPolitical
                "Audience Participation" -> AudienceParticipation
                "Private Detective" -> PrivateDetective
                "Sports Event" -> SportsEvent
                "Science Fiction" -> ScienceFiction
                "Quiz -Give Away" -> QuizGiveAway
                "Conversation, Colloquies" -> ConversationColloquies
                else -> null
            }
    }
}
