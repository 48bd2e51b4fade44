package databinding

/** The premium shelf's title and parallax helpers bind the TV premium shelf layout. */
typealias PremiumShelfBinding = AdapterSectionPremiumShelfTvBinding
